/*
 * Looks up an Android system property by trying three sources in turn and returning the first
 * non-empty value. The sources are the getprop command, the build.prop file under the system root
 * directory and, only below API level 28, a reflective call to SystemProperties.get. Each helper
 * swallows its errors and returns "" instead of null, so the result is "" when every source fails.
 */
package com.dravovik.crashsight.crashreport.common.utils;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Properties;

/**
 * 系统属性读取工具类
 */
final class SystemPropertyReader {

    static String getSystemProperty(String name)
    {
        String prop = getPropFromGetprop(name);
        if (!TextUtils.isEmpty(prop))
        {
            return prop;
        }

        prop = getPropFromBuildProp(name);
        if (!TextUtils.isEmpty(prop))
        {
            return prop;
        }
        // From API 28 on, the reflective step is skipped and prop, which is already "" here, is
        // returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
            return getPropViaReflection(name);
        return prop;
    }

    /**
     * 通过getprop命令获取系统属性
     * @param name 目标系统属性名称
     * @return 属性对应的属性值
     */
    private static String getPropFromGetprop(String name)
    {
        String prop = null;
        BufferedReader input = null;
        java.lang.Process p = null;
        try
        {
            // Only the first output line is read. A missing or empty line becomes "", which lets
            // the caller move on to the next source.
            p = Runtime.getRuntime().exec("getprop " + name);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            prop = input.readLine();
        }
        catch(IOException ex)
        {
        }
        finally
        {
            if(input != null)
            {
                try
                {
                    input.close();
                }
                catch(IOException e)
                {
                }
            }
            if(p != null)
            {
                // The child process is destroyed once its first line has been read or the read has
                // failed, so it does not outlive the lookup.
                p.destroy();
            }
        }
        if(prop != null)
        {
            return prop;
        }
        return "";
    }

    /**
     * 通过读取build.prop文件获取系统属性
     * @param name 目标系统属性名称
     * @return 属性对应的属性值
     */
    private static String getPropFromBuildProp(String name)
    {
        FileInputStream fis = null;
        try
        {
            Properties p = new Properties();

            File f = new File(Environment.getRootDirectory(), "build.prop");
            fis = new FileInputStream(f);
            // Properties.load parses the file's key=value lines, and a key that is not present
            // falls back to the "" default.
            p.load(fis);
            return p.getProperty(name, "");
        }
        catch (Throwable e)
        {

        }
        finally
        {
            try
            {
                if(fis != null)
                {
                    fis.close();
                }
            }
            catch (Throwable e)
            {
            }
        }
        return "";
    }

    /**
     * 使用反射获取系统属性值
     * @param key 目标系统属性名称
     * @return 属性对应的属性值
     */
    private static String getPropViaReflection(String key) {
        try {

            Class SystemPropertiesClazz = Class.forName("android.os.SystemProperties");
            Method get = SystemPropertiesClazz.getMethod("get", new Class[]{String.class, String.class});
            // The receiver argument is ignored for a static method. The second argument makes an
            // absent key come back as "".
            return (String)get.invoke(SystemPropertiesClazz, new Object[]{key, ""});
        } catch (Exception e) {

        }

        return "";
    }
}
