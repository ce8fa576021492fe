/*
 * Loads a Windows binary, or the .exe/.dll lying beside a PDB, into memory and parses it as a PE
 * image. It then writes a text symbol file with a MODULE line, an optional INFO CODE_ID line and
 * STACK CFI records taken from the x64 exception table. The constructor reads the whole file into
 * one ParseBuffer and parses the headers. load() must come next: it sets the CPU, code id, debug
 * id and CFI text, then names and writes the output file. processCfi walks each RuntimeFunction,
 * finds its unwind info through the Section table, and decodes UnwindInfo and UnwindCode entries
 * into a frame size.
 */
package com.dravovik.crashsight.symtabtool.pe;

import com.dravovik.crashsight.symtabtool.common.CodeId;
import com.dravovik.crashsight.symtabtool.common.file.FileHelper;
import com.dravovik.crashsight.symtabtool.common.goblin.Goblin;
import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.common.utils.Utils;
import com.dravovik.crashsight.symtabtool.pdb.Cpu;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;
import com.dravovik.crashsight.symtabtool.pe.header.Header;
import com.dravovik.crashsight.symtabtool.pe.header.OptionalHeader;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

public class PeObject {

    /**
     * Holds the whole file; PE.parse, exceptionData.findFunctions and UnwindInfo.parse all read
     * from it by absolute file offset.
     */
    ParseBuffer buffer;
    public PE pe;
    public String peFileName = "";
    Cpu cpu;
    String debugId = "";
    String codeId;
    String stack;
    boolean isStub;
    public String symbolPath = "";
    String peName = "";
    /**
     * Read by peSymtabFileNameFormatter, so set it before load() to write into java.io.tmpdir
     * instead of beside the binary.
     */
    public boolean useTempDir = false;
    public String appName = "";

    public static boolean isPeStub(PE pe) {
        return true;
    }

    public boolean test(ParseBuffer buffer){
        return Goblin.peek(buffer).getPe();
    }

    public static PeObject parse(ParseBuffer buffer) {
        return new PeObject("", "");
    }

    public PeObject(String fileName, String type) {
        peName = Paths.get(fileName).getFileName().toString();
        File file = null;
        long file_length = 0;
        // For a PDB the binary is looked up beside it by replacing the last four characters of the
        // path, e.g. app.pdb becomes app.exe, then app.dll. File.length() is 0 for a missing file,
        // so an absent or empty candidate ends the constructor early with pe and buffer still
        // null.
        if(type.equals("PDB")){
            String fileNameSiffix = fileName.substring(0, fileName.length() - 4) + ".exe";
            file = new File(fileNameSiffix);
            file_length = file.length();
            if(file_length == 0) {
                fileNameSiffix = fileName.substring(0, fileName.length() - 4) + ".dll";
                file = new File(fileNameSiffix);
                file_length = file.length();
                if(file_length == 0) {
                    return;
                }
            }
        }else {
            file = new File(fileName);
        file_length = file.length();
        if(file_length == 0) {
            return;
        }
    }
        // The loop keeps reading until the array is full or read() returns -1, since one read()
        // call may return fewer bytes than asked.
        byte[] dst = new byte[(int)file_length];
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            int offset = 0;
            int numRead = 0;
            while (offset < dst.length && (numRead = fileInputStream.read(dst, offset, dst.length - offset)) >= 0) {
                offset += numRead;
            }
            fileInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ignored) {
                }
            }
        }

        this.buffer = new ParseBuffer(dst);
        this.pe = PE.parse(this.buffer);
        // peName must contain a dot, or lastIndexOf gives -1 and substring throws. In PDB mode
        // peName is the PDB's own file name, so app.pdb gives app.
        this.appName = peName.substring(0, peName.lastIndexOf('.'));

        // For type "PDB" this is the .exe/.dll found beside the PDB, whose name the .sym names.
        peFileName = file.getPath();
        this.debugId = this.pe.getDebugId();
    }


    /**
     * Emits two lines per function: 'STACK CFI INIT <begin> <length> <ra rule>' and 'STACK CFI
     * <begin> .cfa: $rsp <size> +', with addresses in hex and the frame size in decimal. Returns
     * null when the image has no exception data. Example: a function at 0x1000..0x1050 whose codes
     * are one push and a 32-byte alloc gives size 8+8+32=48, so 'STACK CFI INIT 1000 50 .cfa: $rsp
     * .ra: .cfa 8 - ^' and 'STACK CFI 1000 .cfa: $rsp 48 +'.
     */
    public String processCfi() {
        StringBuilder stack_info = new StringBuilder();
        StringBuilder offset = new StringBuilder();
        StringBuilder ra  = new StringBuilder();
        // Shared by all functions, but the pop loop empties it before the next entry is decoded.
        Stack<UnwindCode> stack_unwind_codes = new Stack<>();
        pe.getHeader().getOptionalHeader().getDataDirectories().getExceptionTable();

        Section[] sections = pe.sections;
        if (pe.exceptionData == null) {
            Log.error("Exception data is missing.");
            return null;
        }
        RuntimeFunction[] functions = pe.exceptionData.findFunctions(buffer);

        for (RuntimeFunction function : functions) {
            // All-zero entries and entries whose end lies before their start are skipped and
            // produce no output.
            if ((function.beginAddr == 0 && function.endAddr == 0 && function.unwind_info_addr == 0)
                    || function.beginAddr > function.endAddr)
                continue;
            // Starts at 8 for the return address pushed by the call; the codes of every entry in a
            // chain add to this same total.
            int stack_size = 8;
            int fp_bias = 0;
            int cfa = 0;
            offset.delete(0, offset.length());
            ra.delete(0, ra.length());
            RuntimeFunction chained_rf = function;
            int chainedDepth = 0;
            // Remembers unwind info addresses, so a chain that points back to an earlier entry
            // stops instead of looping forever.
            Set<Long> visitedUnwindInfo = new HashSet<>();
            while (chained_rf != null) {
                if (!visitedUnwindInfo.add(chained_rf.unwind_info_addr)) {
                    break;
                }
                chainedDepth++;
                UnwindInfo unwindInfo = new UnwindInfo();
                // find the section containing this unwind info
                for (int i = 0; i < sections.length; i++) {
                    // Converts the RVA to a file offset: its offset within the section plus the
                    // raw data pointer rounded down to 0x200. Example: RVA 0x3010 in a section at
                    // 0x3000 with raw pointer 0x2400 gives 0x2410.
                    if (sections[i].is_in_section(chained_rf.unwind_info_addr, pe.fileAlignment)) {
                        long file_addr = (chained_rf.unwind_info_addr - sections[i].virtualAddress)
                                + (sections[i].pointerToRawData & ~0x1ffL);
                        unwindInfo.parse(buffer, file_addr);
                        break;
                    }
                }
                //parse all the unwind operations onto a stack
                UnwindCode current_unwind_code;
                // code_bytes stays null when no section held the RVA or the version was not 1 or
                // 2, and that ends the chain for this function.
                if (unwindInfo != null && unwindInfo.code_bytes != null) {
                    int i = 0;
                    // parse returns the index after the code and its operand slots, so each pass
                    // consumes one whole code.
                    while (i < unwindInfo.code_bytes.length) {
                        current_unwind_code = new UnwindCode();
                        int next = current_unwind_code.parse(unwindInfo.code_bytes, i, unwindInfo.frame_register);
                        i = next;
                        stack_unwind_codes.push(current_unwind_code);
                    }
                    //iterate over the stack performing actions defined by the unwind operations
                    while (!stack_unwind_codes.empty()) {
                        // Popping reverses the array order, so the last-listed code is applied
                        // first.
                        current_unwind_code = stack_unwind_codes.peek();
                        switch (current_unwind_code.operation) {
                            case  PushNonVolatile:{
                                stack_size += 8;
                                break;
                            }
                            case  Alloc:{
                                stack_size += current_unwind_code.offset;
                                break;
                            }
                            case  SetFPRegister:{
                                fp_bias = stack_size - unwindInfo.frame_register_offset;
                                break;
                            }
                            case  SaveNonVolatile:
                            case   SaveXMM:
                            case   SaveXMM128:
                            case   Epilog:
                            case   Noop:{
                                break;
                            }
                            case  PushMachineFrame:{
                                // Example with stack_size 8: appends ' $rsp: .cfa 24 - ^ .ra: .cfa
                                // 48 - ^' and sets stack_size and cfa to 48, and an error-code
                                // frame adds 8 more. The nonzero cfa then suppresses the default
                                // return-address rule below.
                                ra.append(" $rsp: .cfa ").append(
                                        stack_size + 16).append(" - ^ .ra: .cfa ").append(stack_size + 40).append(" - ^");
                                stack_size += 40;
                                cfa = stack_size;
                                if(current_unwind_code.is_error){
                                    stack_size += 8;
                                }
                                break;
                            }
                        }
                        stack_unwind_codes.pop();
                    }
                    // A chained entry continues the loop with the parent function's unwind info,
                    // adding its codes to the same stack_size.
                    chained_rf = unwindInfo.chained_info;
                }else {
                    chained_rf = null;
                }
            }
            // offset is emptied at the start of each function, so this sets the CFA rule to rsp
            // plus the decimal frame size.
            if(offset.length() == 0){
                offset.append(".cfa: $rsp ").append(stack_size).append(" +");
            }
            // Without a machine frame, the return address is read at CFA-8.
            if(cfa == 0){
                ra.append(".cfa: $rsp .ra: .cfa 8 - ^");
            }
            stack_info.append("STACK CFI INIT ").append(Long.toHexString(function.beginAddr))
                    .append(" ").append(Long.toHexString(function.endAddr - function.beginAddr)).append(" ");
            stack_info.append(ra);
            stack_info.append("\n");
            stack_info.append("STACK CFI ").append(Long.toHexString(function.beginAddr)).append(" ").append(offset);
            stack_info.append("\n");
        }
        return stack_info.toString();
    }

    public String getDebugId(){
        return this.debugId;
    }
    /**
     * TimeDateStamp is printed as eight hex digits and SizeOfImage in hex with no padding, then joined. Example:
     * 0x5F3A1B2C and 0x2000 give "5f3a1b2c2000".
     */
    public CodeId getCodeId() {
        Header void_header = pe.getHeader();
        OptionalHeader opt_header = void_header.getOptionalHeader();
        long TimeDataStamp = void_header.getCoffHeader().getTimeDateStamp();
        long SizeOfImage = opt_header.getWindowsFields().getSizeOfImage();
        String codeIdStr = String.format("%08x%x", TimeDataStamp, SizeOfImage);
        CodeId obj = new CodeId(codeIdStr);
        return obj;
    }
    public String getArch(){
        return this.cpu.toString();
    }

    /**
     * Order matters: cpu must be set before getArch() is used in the file name, and codeId and
     * stack before display(). Returns false for X86 images, for missing exception data, and for
     * any exception, which is logged.
     */
    public boolean load() {
        try{
            Log.info("Begin to parse file: %s", peFileName);
            cpu = this.pe.getCpu();
            if(cpu.name().equals("X86")) {
                Log.error("X86 is not supported.");
                return false;
            }
            this.codeId = getCodeId().getInner();
            this.debugId = this.pe.getDebugId();
            if(this.debugId == "") {
                return false;
            }
            this.stack = processCfi();
            if(this.stack == null) {
                return false;
            }
            this.symbolPath = peSymtabFileNameFormatter();
            // try-with-resources closes the writer even when display throws, and that
            // RuntimeException becomes false in the catch below.
            try (BufferedWriter writer = FileHelper.openFileWriter(new File(this.symbolPath))) {
                display(writer);
                assert writer != null;
                writer.flush();
            }
            return true;
        }catch (Exception e) {
            Log.error(e);
            return false;
        }
    }

    /**
     * The codeId line is left out when it is null or empty. Write errors are logged and
     * rethrown unchecked, so load() returns false.
     */
    public void display(BufferedWriter writer) {
        try {
            writer.write(String.format("MODULE windows %s %s %s\n",
                    this.cpu, this.debugId, this.peName));
            if (this.codeId != null && !this.codeId.isEmpty()) {
                writer.write(String.format("INFO CODE_ID %s %s\n", this.codeId, this.peName));
            }
            writer.write(String.format("%s\n", this.stack));
        }catch (Exception e) {
            Log.error(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds '<dir>/crashsightSymbol&<arch>&<appName via Utils.urlEncodeString>&<debugId>.sym'.
     * dir is the parent directory of peFileName (the .exe/.dll in PDB mode), or java.io.tmpdir
     * when useTempDir is set.
     */
    private String peSymtabFileNameFormatter(){
        String parentDir = Paths.get(this.peFileName).toAbsolutePath().getParent().toString();
        String dstDir = parentDir;
        if (this.useTempDir) {
            dstDir = System.getProperty("java.io.tmpdir");
        }
        this.appName = this.peName.substring(0, this.peName.lastIndexOf('.'));
        String symbolFileName = "crashsightSymbol";
        symbolFileName += "&";
        symbolFileName += getArch();
        symbolFileName += "&";
        symbolFileName += Utils.urlEncodeString(this.appName);
        symbolFileName += "&";
        symbolFileName += debugId;
        symbolFileName += ".sym";

        return Paths.get(dstDir, symbolFileName).toString();
    }
}
