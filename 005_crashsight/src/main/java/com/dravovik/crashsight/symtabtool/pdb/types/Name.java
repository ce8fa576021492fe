/*
 * Wraps a symbol string with its mangling kind and language and turns it into a printable name.
 * detectLanguage keeps an explicit language, or else guesses one from the prefix tests
 * isMaybeObjc, isMaybeCpp and isMaybeMsvc. demangle passes unmangled and MD5-hashed names through
 * unchanged and otherwise uses that guess to pick a per-language helper. fixSymbolName cleans a
 * name before use by dropping a trailing LLVM suffix and rewriting the MSVC anonymous-namespace
 * spelling.
 */
package com.dravovik.crashsight.symtabtool.pdb.types;

import com.dravovik.crashsight.symtabtool.common.utils.StrUtils;

import lombok.Data;

@Data
public class Name {
    String string;
    Language lang;
    NameMangling mangling;

    public Name(String string, NameMangling mangling, Language lang) {
        this.string = string;
        this.mangling = mangling;
        this.lang = lang;
    }

    /// Detect language from name rule.
    public Language detectLanguage() {
        // An explicitly set language always wins; the prefix tests below run only for Unknown.
        if (lang != Language.Unknown) {
            return lang;
        }
        // The bracketed method form, e.g. "-[NSView init]" or "+[Foo bar]", maps to ObjC.
        if (isMaybeObjc(string)) {
            return Language.ObjC;
        }
        // Itanium "_Z" prefixes (with up to three extra leading underscores) and MSVC "?" or "@?"
        // prefixes both count as Cpp, e.g. "_ZN3foo3barEv" or "?foo@@YAXXZ".
        if (isMaybeCpp(string) || isMaybeMsvc(string)) {
            return Language.Cpp;
        }
        return Language.Unknown;
    }

    /// Whether the name may be Objective-C symbol.
    public static boolean isMaybeObjc(String name) {
        if ((name.startsWith("-[") || name.startsWith("+[")) && name.endsWith("]")) {
            return true;
        } else {
            return false;
        }
    }

    /// Whether the name may be C++ symbol.
    public static boolean isMaybeCpp(String name) {
        if (name.startsWith("_Z") || name.startsWith("__Z") || name.startsWith("___Z") || name.startsWith("____Z")) {
            return true;
        } else {
            return false;
        }
    }

    /// Whether the name may be MSVC symbol.
    public static boolean isMaybeMsvc(String name) {
        if (name.startsWith("?") || name.startsWith("@?")) {
            return true;
        } else {
            return false;
        }
    }

    /// Whether the name may be an MSVC MD5-hashed name: `??@` followed by 32 hex digits and `@`.
    public static boolean isMaybeMd5(String name) {
        // 36 = "??@" (3) + 32 hex digits + "@" (1), so substring(3,35) is exactly the 32 digits.
        if (name.length() != 36) {
            return false;
        }

        if (name.startsWith("??@") && name.endsWith("@") && StrUtils.isAsciiHexDigit(name.substring(3,35))) {
            return true;
        }
        return false;
    }

    public String demangle(DemangleOptions options) {
        // Unmangled and MD5-hashed names come back as stored, without running language detection.
        if (mangling == NameMangling.Unmangled || isMaybeMd5(string)) {
            return string;
        } else {
            switch (detectLanguage()) {
                case ObjC:
                    return demangleObjc(string, options);
                case Cpp:
                    return tryDemangleCpp(string,options);
                case ObjCpp:
                    return tryDemangleObjCpp(string, options);
                case Swift:
                    return tryDemangleSwift(string, options);
                case Rust:
                    return tryDemangleRust(string, options);
                // C, D, Go and Unknown have no case here, so demangle returns null for them and
                // callers must handle null.
                default:
                    return null;
            }
        }
    }

    public static String demangleObjc(String objc, DemangleOptions options){
        return objc;
    }

    public static String tryDemangleObjCpp(String data, DemangleOptions options) {
        return data;
    }

    public static String tryDemangleRust(String data, DemangleOptions options) {
        return data;
    }

    public static String tryDemangleCpp(String mangled,DemangleOptions options) {
        return mangled;
    }

    public static String tryDemangleSwift(String data, DemangleOptions options) {
        return data;
    }

    /**
     * Tries the Objective-C form before C++; a string matching neither yields null.
     */
    public static String demangleObjCpp(String string, DemangleOptions options) {
        if (Name.isMaybeObjc(string)) {
            return demangleObjc(string, options);
        }
        if (Name.isMaybeCpp(string)) {
            return tryDemangleCpp(string, options);
        }
        return null;
    }

    /**
     * Only the exact MSVC spelling with backtick and apostrophe is replaced, e.g. "`anonymous
     * namespace'::f" becomes "(anonymous namespace)::f".
     */
    public static String normalizeAnonymousNamespace(String name) {
        return name.replace("`anonymous namespace\'","(anonymous namespace)");
    }

    public static Name fixSymbolName(Name function) {
        // Remove LLVM suffixes
        String string = function.getString().replaceAll("\\.llvm\\.[0-9]+$","");
        // Normalize the MSVC spelling "`anonymous namespace'"
        string = normalizeAnonymousNamespace(string);
        // Builds a new Name with the same mangling and language, so the argument is not modified.
        // E.g. "foo.llvm.4711" becomes "foo", but "foo.llvm.x" keeps its suffix because the regex
        // requires digits at the end.
        return new Name(string, function.mangling, function.lang);
    }
}
