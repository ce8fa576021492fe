/*
 * Mutable holder of four independently typed public values, all set by its single constructor.
 */
package com.dravovik.crashsight.symtabtool.pdb.types;

public class Quaternion<T,R,S,Z> {
    public T v1;
    public R v2;
    public S v3;
    public Z v4;

    public Quaternion(T v1, R v2,S v3, Z v4) {
        this.v1=v1;
        this.v2=v2;
        this.v3=v3;
        this.v4=v4;
    }
}
