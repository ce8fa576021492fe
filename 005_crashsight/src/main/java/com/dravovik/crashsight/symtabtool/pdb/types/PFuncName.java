/*
 * Parses a possibly decorated C function name into an Unknown holding the bare name and its
 * parameter byte size; getUnknown leaves the undecorated slot null on every path. Names starting
 * with "_" or "@" whose remainder has no ":" or "(" are split at the last "@" and the suffix is
 * read as the size. Anything else comes back as given, with size 0.
 */
package com.dravovik.crashsight.symtabtool.pdb.types;

import com.dravovik.crashsight.symtabtool.pdb.Utils;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class PFuncName {
    Undecorated undecorated;
    Unknown unknown;

    public static PFuncName getUnknown(String name) {
        if (name == null || name.isEmpty()) {
            return new PFuncName(null,new Unknown(name,0));
        }

        String cName = name.substring(0, 1);
        String rest = name.substring(1);

        /*
            Decorated C names:
            :   _func          (no parameter size)
            :   _func@$BYTES   (parameter size after `@`)
            :   @func@$BYTES   (parameter size after `@`)
        */

        // No `:` or `(` in rest
        if ((((cName).equals("_") ||  (cName).equals("@")) && (!rest.contains(":") && !rest.contains("("))))  {
            boolean isCdecl = cName.equals("_");
            // Element 0 is read as the size and element 1 as the name, e.g. "_func@12" gives rest
            // "func@12", parts ["12","func"] and result ("func", 12).
            List<String> parts = Utils.rsplitn(rest,"@",2);

            // No `@` separator, so there is no parameter size.
            if (parts.size()<2) {
                if (isCdecl) {
                    name = rest;
                }
                return new PFuncName(null,new Unknown(name,0));
            }
            try {
                long paramsSize = Long.parseLong(parts.get(0));
                // `@` prefix: subtract 8 bytes from the parameter size
                if (cName.equals("@")) {
                    // E.g. "@func@16" gives ("func", 8); sizes of 8 or less clamp to 0.
                    paramsSize = paramsSize > 8 ? (paramsSize-8) : 0;
                }
                return new PFuncName(null,new Unknown(parts.get(1),paramsSize));
            } catch (Exception e) {
                // A non-numeric suffix such as "_a@b" falls back to ("a@b", 0); only the "_"
                // prefix is stripped.
                if (isCdecl) {
                    name = rest;
                }
                return new PFuncName(null,new Unknown(name,0));
            }
        }
        return new PFuncName(null,new Unknown(name,0));
    }
}
