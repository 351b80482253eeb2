/*
 * Pairs a boolean flag with a description, so that combining pairs keeps only the descriptions of
 * the flagged ones.
 */
package cyreLia.analyzer;

public class FlagandDesc {

    private final static String separator = " + ";

    private boolean flag;
    private String desc;

    public FlagandDesc(boolean b, String s){
        flag = b;
        desc = s;
    }

    public String getDesc(){
        return desc;
    }

    public boolean getFlag(){
        return flag;
    }

    /**
     * A set flag keeps the result set and appends toadd's description with " + " only when toadd
     * is flagged; an unset flag yields a copy of toadd. For example, (true,"a") plus (true,"b")
     * gives (true,"a + b"), while (false,"a") plus (true,"b") gives (true,"b").
     */
    public FlagandDesc add(FlagandDesc toadd){
        if(flag)
            return new FlagandDesc(true, toadd.getFlag()?(desc+separator+toadd.getDesc()):(desc));
        return new FlagandDesc(toadd.getFlag(), toadd.getDesc());
    }
}
