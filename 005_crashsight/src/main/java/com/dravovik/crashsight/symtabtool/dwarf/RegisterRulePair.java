/*
 * Binds a Register to its RegisterRule. The no-argument form gives register 0 with an undefined
 * rule, which RegisterRuleMap._default uses to fill its slots, and _clone deep-copies both parts.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

class RegisterRulePair {
    Register register;
    RegisterRule registerRule;

    public RegisterRulePair() {
        this.register = new Register(0);
        this.registerRule = RegisterRule.undefined();
    }

    public RegisterRulePair(Register register, RegisterRule registerRule) {
        this.register = register;
        this.registerRule = registerRule;
    }

    public RegisterRulePair _clone() {
        return new RegisterRulePair(this.register._clone(), this.registerRule._clone());
    }
}
