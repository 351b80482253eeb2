package cyreLia.compiler.codeGen.interfaces;

//represents list: a list of actions or managed objects
//( [NAME] ( [FILTER] ) ), ...
//Remember that in the grammar it is a linked list.
public interface PosAuthActionListI {

    /**
     * Items are read by index, with getSize giving the count.
     */
    public PosAuthActionI getActionAt(int i);
    public int getSize();
    public String getString();
}
