/*
 * Turns the one-byte source language code of a symbol record into an enum: parse reads an unsigned
 * byte from the ParseBuffer, and from picks the matching constant with a switch.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol.constant;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

public enum SourceLanguage {
    C(0x00),
    Cpp(0x01),
    Fortran(0x02),
    Masm(0x03),
    Pascal(0x04),
    Basic(0x05),
    Cobol(0x06),
    Link(0x07),
    Cvtres(0x08),
    Cvtpgd(0x09),
    CSharp(0x0a),
    VB(0x0b),
    ILAsm(0x0c),
    Java(0x0d),
    JScript(0x0e),
    MSIL(0x0f),
    HLSL(0x10),
    /**
     * D at 0x44 is the only code outside the unbroken run from 0x00 to 0x10.
     */
    D(0x44);

    /**
     * The from method never consults this field and repeats each code as a case label instead.
     */
    int value;

    SourceLanguage(int value) {
        this.value = value;
    }

    public static SourceLanguage from(int value){
        switch (value){
            case 0x00:
                return C;
            case 0x01:
                return Cpp;
            case 0x02:
                return Fortran;
            case 0x03:
                return Masm;
            case 0x04:
                return Pascal;
            case 0x05:
                return Basic;
            case 0x06:
                return Cobol;
            case 0x07:
                return Link;
            case 0x08:
                return Cvtres;
            case 0x09:
                return Cvtpgd;
            case 0x0a:
                return CSharp;
            case 0x0b:
                return VB;
            case 0x0c:
                return ILAsm;
            case 0x0d:
                return Java;
            case 0x0e:
                return JScript;
            case 0x0f:
                return MSIL;
            case 0x10:
                return HLSL;
            case 0x44:
                return D;
        }

        // Any unlisted code, such as 0x11 or 0x43, falls through to Masm, which is the same result
        // that code 0x03 gives.
        return Masm;
    }

    /**
     * readU8 yields a value from 0 to 255.
     */
    public static SourceLanguage parse(ParseBuffer buffer){
        int ret = buffer.readU8();
        return from(ret);
    }
}
