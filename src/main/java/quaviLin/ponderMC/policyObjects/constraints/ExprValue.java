/*
 * Holds an evaluated expression value with its compiler type and converts it on demand by parsing
 * its toString text; numeric conversions that fail to parse log a message and give zero.
 */
package quaviLin.ponderMC.policyObjects.constraints;

import cyreLia.compiler.semantics.types.Type;

public class ExprValue {

    private Type type;

    private Object value;

    public ExprValue(Type type, Object value) {
        this.type = type;
        this.value = value;
    }

    /**
     * @return Returns the type.
     */
    public Type getType() {
        return type;
    }

    /**
     * @return Returns the value.
     */
    public Object getValue() {
        return value;
    }

    public int getIntValue() {
        Integer number = new Integer(0);
        try {
            // The text is trimmed before parsing, so " 42 " gives 42, while "4.5" fails and gives
            // 0.
            number = new Integer(value.toString().trim());
        } catch (NumberFormatException e) {
            System.out.println("Could not get Integer value");
        }
        return number.intValue();
    }

    public double getDoubleValue() {
        Double number = new Double(0);
        try {
            number = new Double(value.toString().trim());
        } catch (NumberFormatException e) {
            System.out.println("Could not get Double value");
        }
        return number.doubleValue();
    }

    public String getStringValue() {
        return new String(value.toString());
    }

    public boolean getBooleanValue() {
        System.out.println("ExprValue::getBooleanValue(): value = " + value);
        // Text 1 and 0 map to true and false; any other value is cast to Boolean.
        if (value.toString().trim().equals("1")) {
            return true;
        } else if (value.toString().trim().equals("0")) {
            return false;
        } else {
            return ((Boolean) value).booleanValue();
        }
    }
}
