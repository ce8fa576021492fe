/*
 * Holds the shared codes of the crash-reporting client: command ids, result and status codes,
 * compression, encryption and platform identifiers, crash type codes, and the short keys that name
 * device, operation, strategy, user and memory fields. There are only static final fields and no
 * methods, so nothing here holds state or needs a call order. Several groups reuse the same small
 * integers, so a value means something only within the group it is read as.
 */
package com.dravovik.crashsight.crashreport.common.utils;

public class Constant {
    /**
     * Command ids share a tens digit across families: 20 goes with startup (520, 620), 30 with
     * crash upload (530, 630, 730, 830) and 40 with strategy startup (540, 640, 840). The strategy
     * request and response are both 510, so they cannot both be case labels in one Java switch.
     */
    public static final int CMD_REQUEST_RQD_STRATEGY = 510;
    public static final int CMD_RESPONSE_RQD_STRATEGY = 510;
    public static final int CMD_REQUEST_STARTUP = 520;
    public static final int CMD_REQUEST_UPLOAD_CRASH = 530;
    public static final int CMD_REQUEST_RQD_STRATEGY_STARTUP = 540;
    public static final int CMD_REQUEST_RQD_OPERATION_DATA = 550;
    public static final int CMD_REQUEST_BEACON_STARTUP = 620;
    public static final int CMD_REQUEST_BEACON_UPLOAD_CRASH = 630;
    public static final int CMD_REQUEST_BEACON_RQD_STRATEGY_STARTUP = 640;
    public static final int CMD_REQUEST_EXTRA_MESSAGE_RQD_UPLOAD_CRASH = 730;
    public static final int CMD_REQUEST_EXTRA_MESSAGE = 731;
    public static final int CMD_REQUEST_SECURITY_RQD_UPLOAD_CRASH = 830;
    public static final int CMD_REQUEST_SECURITY_RQD_STRATEGY_STARTUP = 840;
    public static final int CMD_REQUEST_SECURITY_RQD_UPLOAD_MMKVLITE = 850;
    public static final int CMD_REQUEST_SECURITY_CS_REQUEST_COS_TOKEN = 860;
    public static final int CMD_REQUEST_SECURITY_CS_UPLOAD_COS_ATTACHMENT = 870;
    /**
     * This is an int status for the token command and is separate from the byte RESULT_OK below.
     * Both are named OK, but one is 200 and the other is 0, so each must be compared only within
     * its own group.
     */
    public static final int RESULT_COS_TOKEN_OK = 200;

    public static final int CMD_RESPONSE_NO_DATA = 0;

    /**
     * Result codes are bytes, with 0 for OK and a distinct negative value for each failure kind. A
     * test such as result < 0 therefore separates every listed error from RESULT_OK.
     */
    public static final byte RESULT_OK = 0;
    public static final byte RESULT_ERROR = -1;
    public static final byte RESULT_ERROR_INTERNAL = -2;
    public static final byte RESULT_UPDATE_ENCKEY = -3;
    public static final byte RESULT_APPID_NOT_REGIST = -4;

    /**
     * Attachment types are ints starting at 1, while the compression types below are bytes whose
     * ZIP value is also 1. A value of 1 alone does not tell the two sets apart.
     */
    public static final int TYPE_ATTACH_TXT = 1;
    public static final int TYPE_ATTACH_ZIP = 2;

    /**
     * The compression and encryption types both use -1 for NONE and small positive bytes for each
     * real method, so the same byte 1 means ZIP in one set and DES in the other.
     */
    public static final byte TYPE_COMPRESS_ZIP = 1;
    public static final byte TYPE_COMPRESS_GZIP = 2;
    public static final byte TYPE_COMPRESS_NONE = -1;

    public static final byte TYPE_ENCRY_DES = 1;
    public static final byte TYPE_ENCRY_SAX = 2;
    public static final byte TYPE_ENCRY_AES_CS = 3;
    public static final byte TYPE_ENCRY_NONE = -1;

    /**
     * PLATFORM_UNKNOW is -1 and every named platform is a positive byte, following the same -1
     * convention as the NONE compression and encryption types.
     */
    public static final byte PLATFORM_UNKNOW = -1;
    public static final byte PLATFORM_ANDROID = 1;
    public static final byte PLATFORM_IOS = 2;
    public static final byte PLATFORM_WP7 = 3;
    public static final byte PLATFORM_MAC = 4;
    public static final byte PLATFORM_WP8 = 5;
    public static final byte PLATFORM_WINRT = 7;

    /**
     * Constants for server communication
     */
    public static final String KEY_REQUEST_DETAIL = "detail";
    public static final String FUN_NAME = "sync";
    public static final String SERVER_NAME = "RqdServer";
    public static final int REQUEST_ID = 1;

    /**
     * Constants for upload server default key
     */
    public static final String UPLOAD_STRATEGY_DEFAULT_UPLOAD_SERVER = "";

    /**
     * Constants for crash strategy
     */
    public static final int AUTO_UPDATE_STRATEGY_TIME = 10 * 60;
    /**
     * These are SimpleDateFormat patterns with HH as the 24-hour field. For four-digit years the
     * full pattern renders 19 characters, and the day pattern renders the same first 10.
     */
    public static final String SIMPLE_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DAY_DATE_FORMAT = "yyyy-MM-dd";
    /**
     * 50 * 1024 is a compile-time constant equal to 51200.
     */
    public static final int MAX_CRASH_LOG_SIZE = 50 * 1024;

    /**
     * Crash type codes are strings in pairs. A normal code starts with 1 and its merged
     * counterpart with 2, and the pair shares the last two digits. So 101 and 201 form the native
     * pair and 109 and 209 the OOM pair, and swapping the leading digit turns one into the other.
     */
    public static final String TYPE_NORMAL = "100";
    public static final String TYPE_MERGE = "200";

    public static final String TYPE_NORMAL_NATIVE = "101";
    public static final String TYPE_MERGE_NATIVE = "201";

    public static final String TYPE_NORMAL_CATCH = "102";
    public static final String TYPE_MERGE_CATCH = "202";
    public static final String TYPE_NORMAL_ANR = "103";
    public static final String TYPE_MERGE_ANR = "203";
    public static final String TYPE_NORMAL_U3D = "104";
    public static final String TYPE_MERGE_U3D = "204";

    /**
     * Here each merge code is declared before its normal code, but the 1xx/2xx pairing still
     * holds: 106 goes with 206 and 107 with 207.
     */
    public static final String TYPE_MERGE_COCOS2DX_LUA = "206";
    public static final String TYPE_NORMAL_COCOS2DX_LUA = "106";
    public static final String TYPE_MERGE_COCOS2DX_JS = "207";
    public static final String TYPE_NORMAL_COCOS2DX_JS = "107";

    public static final String TYPE_MERGE_ANDROID_DELAY = "208";
    public static final String TYPE_NORMAL_ANDROID_DELAY = "108";

    public static final String TYPE_MERGE_OOM = "209";
    public static final String TYPE_NORMAL_OOM = "109";

    /**
     * Operation data strategy type
     */
    public static final int USERINFO_STRATTYPE_START = 1;
    /**
     * Together with START above, the strategy types run from 1 to 8 without gaps. The upload types
     * below reuse 1 to 3, so a bare value of 2 is RESUME or SUMMARY depending on which group reads
     * it.
     */
    public static final int USERINFO_STRATTYPE_RESUME = 2;
    public static final int USERINFO_STRATTYPE_CONTINUE_USING = 3;
    public static final int USERINFO_STRATTYPE_SET_USERID = 4;
    public static final int USERINFO_STRATTYPE_ENTER_BACK = 5;
    public static final int USERINFO_STRATTYPE_KILL = 6;
    public static final int USERINFO_STRATTYPE_CRASH = 7;
    public static final int USERINFO_STARTTYPE_SET_APPID = 8;

    public static final int USERINFO_UPLOADTYPE_START = 1;
    public static final int USERINFO_UPLOADTYPE_SUMMARY = 2;
    public static final int USERINFO_UPLOADTYPE_OPERATION = 3;

    /**
     * Assert file upload configuration
     */
    public static final int ASSERT_UPLOAD_TIME = 60;
    public static final int ASSERT_UPLOAD_SIZE = 50;

    /**
     * RQD perperty attribute
     */
    public static final String RQD_PROPERTY_USERID = "A21";    //UserId
    /**
     * The A-series keys are not declared in numeric order, with A21 and A22 coming before A3.
     * Across these property keys and the app info, operation and extra-message keys below, each
     * value from A1 to A55 appears exactly once, so no two fields share a key.
     */
    public static final String RQD_PROPERTY_DEVICEID = "A22";    //Device id
    public static final String RQD_PROPERTY_IMEI = "A3";    //Device imei
    public static final String RQD_PROPERTY_IDFV = "A4";    //Device idfv
    public static final String RQD_PROPERTY_MEMSIZE = "A1";    //Device total memmery size
    public static final String RQD_PROPERTY_DISKSIZE = "A2";    //Disk total size
    public static final String RQD_PROPERTY_CPUTYPE = "A5";    //Device CPU type
    public static final String RQD_PROPERTY_CPUNAME = "A6";    //Device CPU name
    public static final String RQD_PROPERTY_BRAND = "A7";    //Device manufacture
    public static final String RQD_PROPERTY_CPUNUSAGE = "A8";    //CPU usage
    public static final String RQD_PROPERTY_FREEMEM = "A9";    //Free memory
    public static final String RQD_PROPERTY_FREESD = "A10";    //Free SD size
    public static final String RQD_PROPERTY_FREESTORE = "A11";    //Free disk size
    public static final String RQD_PROPERTY_BATTERY = "A12";    //Battery
    public static final String RQD_PROPERTY_ISROOT = "A13";    //Is system root
    public static final String RQD_PROPERTY_TOTALSD = "A17";    //Total SD size
    public static final String RQD_PROPERTY_STARTTIME = "A18";    //App start time
    public static final String RQD_PROPERTY_RESUMETIME = "A19";    //App resume time
    public static final String RQD_PROPERTY_ENTERBAKTIME = "A20";    //App enter background time
    public static final String RQD_PROPERTY_MAC = "A14";        // device's mac address
    public static final String RQD_PROPERTY_COUNTRY = "A15";    // country
    public static final String RQD_PROPERTY_IMSI = "A16";    // inter national mobile subscriber identity
    public static final String RQD_PROPERTY_PRODVER = "A23"; //app version
    public static final String RQD_PROPERTY_OSVER = "A24";    //phone system version
    public static final String RQD_PROPERTY_ANDROIDID = "A25";    //android id
    public static final String RQD_PROPERTY_ROM = "A26";
    public static final String RQD_PROPERTY_SENDTYPE = "A27";
    public static final String RQD_PROPERTY_SENDPROCESS = "A28";
    public static final String RQD_PROPERTY_FROMFILE = "A29";
    public static final String RQD_PROPERTY_NATIVESOVER = "A30";
    public static final String RQD_PROPERTY_PARENTPROCESS_ID = "A31";
    public static final String RQD_PROPERTY_PARENTPROCESS_NAME = "A32";
    public static final String RQD_PROPERTY_ROCESS_ID = "A33";
    public static final String RQD_PROPERTY_PROCESS_NAME = "A34";
    public static final String RQD_PROPERTY_THREAD_STATE = "A35";
    public static final String RQD_PROPERTY_APP_INBACK = "A36";
    public static final String RQD_PROPERTY_APN = "A37";
    public static final String RQD_PROPERTY_NETWORKTYPE = "A38";

    /**
     * App info keys continue the A series at A39 and A40, between the device properties and the
     * operation keys.
     */
    public static final String APP_INFO_END_ADDR = "A39";
    public static final String APP_INFO_PATH = "A40";

    /**
     * RQD operation data attribute
     */
    public static final String OPERATION_SESSION_ID = "A41";        //operation session id
    public static final String OPERATION_SESSION_PRE_ID = "A42";    //operation session pre id
    public static final String OPERATION_SESSION_TIME = "A43";    //operation session time
    public static final String OPERATION_SESSION_DURA = "A44";    //operation session dura
    public static final String OPERATION_SESSION_CAUSE = "A45";    //operation session cause
    public static final String OPERATION_SESSION_SP_CODE = "A46";        //operation session specific code
    public static final String OPERATION_PAGE_NAME = "A47";    //operation page name
    public static final String OPERATION_PAGE_TIME = "A48";    //operation page time
    public static final String OPERATION_PAGE_DURA = "A49";    //operation page dura
    public static final String OPERATION_PAGE_SEQUENCE = "A50";    //operation page sequence
    public static final String OPERATION_PAGE_STATUS = "A51";    //operation page status
    public static final String OPERATION_PAGE_STATUS_DATA = "A52";    //operation page status data
    public static final String OPERATION_PAGE_ORIENTATION = "A53";    //operation page orientation


    /**
     * These two keys close the A series at A54 and A55.
     */
    public static final String EXTRA_MESSAGE_CRASH_MASK = "A54";
    public static final String EXTRA_MESSAGE_CRASH_UUID = "A55";
    /**
     * RQD strategy attribute
     */
    public static final String DELAY_ENABLE_MONITOR = "B1";    //delay monitor enable
    public static final String DELAY_ENABLE_REPORT = "B2";    //delay report enable
    public static final String DELAY_DURATION = "B3";    //jank calculate Interval
    public static final String DELAY_CPU_RATIO = "B4";    //stuck CPU threshold
    public static final String DELAY_NUMS_2G = "B5";    //stuck count threshold(2G)
    public static final String DELAY_FLOW_2G = "B6";    //stuck flow threshold(2G)
    public static final String DELAY_NUMS_3G = "B7";    //stuck count threshold(3G)
    public static final String DELAY_FLOW_3G = "B8";    //stuck flow threshold (3G)
    public static final String DELAY_NUMS_WIFI = "B9";    //stuck count threshold (WIFI)
    public static final String DELAY_FLOW_WIFI = "B10";    //stuck flow threshold (WIFI)

    public static final String IS_ANR_ENABLE = "B11";    //anr enable
    public static final String IS_BROADCAST_EXCEPTION = "B12"; //java crash for broadcast
    public static final String IS_RECEIVE_BROADCAST = "B13"; //receive broadcast by RQD
    public static final String IS_OPERATION_DATA_ENABLE = "B14";    //operation data enable
    public static final String IS_OPERATION_TIMER_ENABLE = "B15"; //operation timer enable
    public static final String OPERATION_SESSION_DELAY = "B16";    //operation session delay time

    public static final String USE_SERVER = "B17";
    public static final String UPLOAD_STRATEGY = "B18";
    public static final String QUERY_INTERVAL = "B19";    // interval of querying

    public static final String ENFORCE_QUERY = "B20";

    public static final String IS_MERGE = "B21";

    public static final String USE_ASSERT = "B22";
    public static final String ASSERT_UP_TIME = "B23";
    public static final String ASSERT_UP_COUNT = "B24";

    public static final String IS_COCOS_ENABLE = "B25"; //can detect cocos crash

    public static final String UPLOAD_USERINFO_MAX_NUM = "B27"; //max operation count when app is back

    /**
     * RQD user tag and key attribute
     */
    public static final String USER_TAG_NAME = "C01";    //user tag return by front-end sdk
    public static final String SERVER_TAG_NAME = "C02";    //server tag return by crash server
    /**
     * Both prefixes end in an underscore. Prepending one to a key such as level gives C03_level,
     * which cannot equal the fixed tag keys C01 and C02.
     */
    public static final String USER_KEY_VALUE_PREFIX = "C03_";    //user key&value return by front-end sdk
    public static final String SERVER_KEY_VALUE_PREFIX = "C04_";    //server key&value return by crash server

    /**
     * RQD attach data attribute
     */
    public static final String RQD_PROPERTY_ATTACH_DATA = "attachDatas";

    /**
     * RQD strategy attribute
     */
    public static final String RQD_STRATEGY_ISMERGE = "isMerge";
    /**
     * The same two settings also have short B-series keys, B21 and B19. These longer names are
     * different strings, so a value stored under one is not found by a lookup on the other.
     */
    public static final String RQD_STRATEGY_QUERY_INTERVAL = "queryInterval";

    public static final String RQD_HTTP_PARAM_APPID = "pid";
    public static final String RQD_HTTP_PARAM_VERSION = "pver";
    public static final String RQD_HTTP_PARAM_BUNDLE = "bid";

    public static final String SECURITY_HTTP_PARAM_PLATFORM_ID = "platformId";
    public static final String SECURITY_HTTP_PARAM_PRODUCT_NAME = "prodId";
    public static final String SECURITY_HTTP_PARAM_CMD = "cmd";
    public static final String SECURITY_HTTP_PARAM_PRODUCT_VERSION = "appVer";
    public static final String SECURITY_HTTP_PARAM_BUNDLE_ID = "bundleId";
    public static final String SECURITY_HTTP_PARAM_MODULE_VERSION = "sdkVer";
    public static final String SECURITY_HTTP_PARAM_SDK_NAME = "sdkName";
    public static final String SECURITY_HTTP_PARAM_MODEL = "model";
    public static final String SECURITY_HTTP_PARAM_BASE64_MODEL = "base64Model";
    public static final String SECURITY_HTTP_PARAM_REDIS_KEY_UUID = "redisKeyUuid";
    public static final String SECURITY_HTTP_PARAM_OS_VERSION = "os";
    public static final String SECURITY_HTTP_PARAM_STRATEGY_LAST_UPDATE_TIME = "strategylastUpdateTime";
    public static final String SECURITY_HTTP_PARAM_RAKEY = "raKey";
    public static final String SECURITY_HTTP_PARAM_SESSION_ID = "secureSessionId";
    /**
     * The six response codes that follow run from 0 to 5. SUCCESS is 0 and each failure kind has
     * its own higher number.
     */
    public static final String SECURITY_HTTP_PARAM_RESPONSE_STATUS = "status";
    public static final int SECURITY_HTTP_PARAM_RESPONSE_SUCCESS = 0;
    public static final int SECURITY_HTTP_PARAM_RESPONSE_AES_KEY_DECRYPT_FAIL = 1;
    public static final int SECURITY_HTTP_PARAM_RESPONSE_GET_CACHE_AES_KEY_FAIL = 2;
    public static final int SECURITY_HTTP_PARAM_RESPONSE_QUEUE_FULL = 3;
    public static final int SECURITY_HTTP_PARAM_RESPONSE_PARAM_NOT_VALID = 4;
    public static final int SECURITY_HTTP_PARAM_RESPONSE_CMD_PARAM_NOT_VALID = 5;

    public static final String RQD_PROPERTY_RDM_CIUUID = "productIdentify";

    public static final String IS_EXTRA_MESSAGE_TURN_ON = "E1";
    public static final String EXTRA_MESSAGES_ON = "E2";

    public static final String SECURE_SESSION_ID = "S1";
    public static final String SESSION_EXPIRE_TIME = "S2";

    /**
     * App state keys use two-digit numbers from F01 to F10, so the zero padding is part of the
     * key: F1 is a different string from F01.
     */
    public static final String APP_IS_IN_THE_APPSTORE = "F01";
    public static final String APP_PREV_START_TIME = "F02";
    public static final String APP_PREV_END_TIME = "F03";
    public static final String APP_PREV_SESSION_ID = "F04";
    public static final String APP_PREV_USE_TIME = "F05";
    public static final String APP_CURRENT_VISIABLE_PAGE = "F06";
    public static final String APP_IS_CRASHED_LAST_TIME = "F07";
    public static final String APP_MANIFEST_VERSION_NAME = "F08";
    public static final String APP_MANIFEST_VERSION_CODE = "F09";
    public static final String INTERVAL_OF_COLD_LAUNCH = "F10";

    /**
     * These lowercase keys are separate strings from the memory keys M15 and M16 with similar
     * names, so a value stored under pss is not found under M15.
     */
    public static final String OOM_PSS = "pss";
    public static final String OOM_VSS = "vss";


    public static final String MONO_STACK = "G01";

    /**
     * Memory info keys run from M00 to M18 with two digits, starting at zero, while the F series
     * starts at F01.
     */
    public static final String MEM_INFO_APP_VERSION = "M00";
    public static final String MEM_INFO_DEVICE_ID = "M01";
    public static final String MEM_INFO_MODEL = "M02";
    public static final String MEM_INFO_OS_VERSION = "M03";
    public static final String MEM_INFO_CPU_TYPE = "M04";
    public static final String MEM_INFO_CPU_NAME = "M05";
    public static final String MEM_INFO_USER_ID = "M06";
    public static final String MEM_INFO_USER_SCENE_TAG = "M07";
    public static final String MEM_INFO_LAUNCH_TIME = "M08";
    public static final String MEM_INFO_CURRENT_TIMESTAMP = "M09";
    public static final String MEM_INFO_MATCH_UUID = "M10";
    public static final String MEM_INFO_SESSION_UUID = "M11";
    public static final String MEM_INFO_TRACE_UUID = "M12";
    public static final String MEM_INFO_AOS_TRIM_LEVEL = "M13";
    public static final String MEM_INFO_AOS_TOTAL_MEM = "M14";
    public static final String MEM_INFO_AOS_PSS = "M15";
    public static final String MEM_INFO_AOS_VSS = "M16";
    public static final String MEM_INFO_AOS_FREE = "M17";
    public static final String MEM_INFO_AOS_OOM_SCORE = "M18";

    /**
     * Java charset lookup ignores case, so the lowercase name utf-8 resolves to the same charset
     * as UTF-8 in String.getBytes and Charset.forName.
     */
    public static final String UTF_8 = "utf-8";

    /**
     * RQD attach attribute
     */
    public static final int CRASH_ATTACH_DEFAULT = 0;
    /**
     * Attachment status codes run from 0 for CRASH_ATTACH_DEFAULT to 17 without gaps, one distinct
     * int per outcome. As plain ints they overlap other groups here, such as the attachment types
     * 1 and 2.
     */
    public static final int CRASH_ATTACH_COPY_ERROR = 1;
    public static final int CRASH_ATTACH_ZIP_ERROR = 2;
    public static final int CRASH_ATTACH_SIGNATURE_ERROR = 3;
    public static final int CRASH_ATTACH_ZIP_SIZE_ERROR = 4;
    public static final int CRASH_ATTACH_INIT_ERROR = 5;
    public static final int CRASH_ATTACH_DELETE_ERROR = 6;
    public static final int CRASH_ATTACH_READ_FILE_ERROR = 7;
    public static final int CRASH_ATTACH_COPY_ZIP_ERROR = 8;
    public static final int CRASH_ATTACH_NETWORK_ERROR = 9;
    public static final int CRASH_ATTACH_NETWORK_STRATEGY_ERROR = 10;
    public static final int CRASH_ATTACH_UPLOAD_ERROR = 11;
    public static final int CRASH_ATTACH_UPLOAD_ONCE_ERROR = 12;
    public static final int CRASH_ATTACH_UPLOAD_ID_ERROR = 13;
    public static final int CRASH_ATTACH_MULTI_UPLOAD_ERROR = 14;
    public static final int CRASH_ATTACH_COMPLETE_MULTI_UPLOAD_ERROR = 15;
    public static final int CRASH_ATTACH_FILE_SIZE_ERROR = 16;
    public static final int CRASH_ATTACH_PATH_EMPTY = 17;

}
