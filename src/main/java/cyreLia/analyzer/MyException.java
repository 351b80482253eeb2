package cyreLia.analyzer;

//this class is for using the analyzer classes

public class MyException extends java.lang.Exception {
    public String errormsg;

    public MyException(String s) {
        super(s);
        // errormsg holds the same text as getMessage().
        errormsg = s;
    }
}
