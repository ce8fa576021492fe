/*
 * Holds up to 192 register rules in a fixed array whose first rulesLen slots are live and kept
 * without gaps. set stores a defined rule by overwriting that register's entry or appending a new
 * one. An undefined rule instead removes the entry and moves the last live pair into the freed
 * slot. get falls back to a fresh undefined rule, so absent and undefined registers look the same
 * to callers.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

import com.dravovik.crashsight.symtabtool.common.Pair;

/*
 * The registers and their rules for a row in the virtual unwind table.
 */
class RegisterRuleMap {
    public static final int MAX_RULES = 192;
    RegisterRulePair[] rulesStorage = new RegisterRulePair[MAX_RULES];
    long rulesLen; // 保证无空洞

    /**
     * Fills every slot with register 0 and an undefined rule; a plain new leaves the slots null
     * until push writes them.
     */
    public static RegisterRuleMap _default() {
        RegisterRuleMap map = new RegisterRuleMap();
        for (int i = 0; i < map.rulesStorage.length; ++i) {
            map.rulesStorage[i] = new RegisterRulePair();
        }
        map.rulesLen = 0;
        return map;
    }

    public RegisterRuleMap _clone() {
        RegisterRuleMap r = new RegisterRuleMap();
        for (int i = 0; i < rulesStorage.length; i++) {
            if (rulesStorage[i] != null) {
                r.rulesStorage[i] = rulesStorage[i]._clone();
            }
        }
        r.rulesLen = this.rulesLen;
        return r;
    }

    /**
     * Only resets the count; the old pairs stay in storage and _clone still deep-copies them.
     */
    public void clear() {
        this.rulesLen = 0;
    }

    /**
     * Returns a new array of the live pairs, but the pair objects are shared, so mutating one
     * changes the map.
     */
    public RegisterRulePair[] rules() {
        RegisterRulePair[] rules = new RegisterRulePair[(int) rulesLen];
        System.arraycopy(rulesStorage, 0, rules, 0, rules.length);
        return rules;
    }

    public Pair<RegisterRulePair[], RegisterRulePair[] > splitAt(int idx) {
        RegisterRulePair[] allRules = rules();
        RegisterRulePair[] left = new RegisterRulePair[idx];
        System.arraycopy(allRules, 0, left, 0, left.length);
        RegisterRulePair[] right = new RegisterRulePair[allRules.length - left.length];
        System.arraycopy(allRules, left.length, right, 0, right.length);
        return new Pair(left, right);
    }

    public boolean isDefault() {
        return rulesLen == 0;
    }

    public int find(Register reg) {
        RegisterRulePair[] rules = rules();
        for (int i = 0; i < rules.length; i++) {
            if (rulesStorage[i].register.val == reg.val) return i;
        }
        return -1;
    }

    public void push(Register reg, RegisterRule rule) {
        if (!(rulesLen < MAX_RULES)) throw new RuntimeException("TooManyRegisterRules");

        rulesStorage[(int) rulesLen] = new RegisterRulePair(reg, rule);
        rulesLen++;
    }

    public void set(Register reg, RegisterRule rule) {
        if (!rule.isDefined()) {
            int idx = find(reg);
            if (idx != (-1)) {
                // Removing B from [A,B,C,D]: splitAt(2) gives [A,B] and [C,D], D is written to
                // slot 1 and B to slot 3, and rulesLen 3 leaves [A,D,C]. Removing the last pair
                // skips the swap.
                Pair<RegisterRulePair[], RegisterRulePair[]> p = splitAt(idx + 1);
                RegisterRulePair[] left = p.getKey();
                RegisterRulePair[] right = p.getValue();

                // swap the removed rule to the end, then drop the last slot
                if (right.length > 0) {
                    RegisterRulePair tmp = left[left.length - 1];
                    left[left.length - 1] = right[right.length - 1];
                    right[right.length - 1] = tmp;
                    rulesStorage[idx] = left[left.length - 1];
                    rulesStorage[(int) rulesLen - 1] = right[right.length - 1];
                }
                rulesLen -= 1;
            }
        } else {
            for (RegisterRulePair existingPair : rules()) {
                // set never stores an undefined rule; this assert checks that only when assertions
                // are enabled.
                assert existingPair.registerRule.isDefined();
                if (existingPair.register.val == reg.val) {
                    existingPair.registerRule = rule;
                    return;
                }
            }
            push(reg, rule);
        }
    }

    public RegisterRule get(Register reg) {
        int idx = find(reg);
        if (idx >= 0) {
            return rulesStorage[idx].registerRule;
        }
        return RegisterRule.undefined();
    }
}
