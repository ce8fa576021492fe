/*
 * Plain holder for the four fields of an ELF compression header, with public fields and
 * Lombok-generated accessors, equals, hashCode and toString.
 */
package com.dravovik.crashsight.symtabtool.common.file;

import lombok.Data;

@Data
public class ElfCompressionHeader {
    /**
     * 压缩算法
     */
    public long chType;

    /**
     * 压缩前原数据大小
     */
    public long chSize;

    /**
     * 原始数据的对齐字节
     */
    public long chAddralign;

    /**
     * 保留字段
     */
    public long chReserved;
}
