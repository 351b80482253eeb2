package SOMA.agent.classLoading;

import SOMA.explorer.StringExplorerItem;

import java.io.PrintStream;

public class ClassManagerExplorerItem extends StringExplorerItem {

    private ClassManager classManager;

    /**
     * Explorer entry showing a ClassManager's directory as an editable string.
     */
    public ClassManagerExplorerItem(ClassManager classManager) {
        super(classManager.getClassPathDirectory());
        this.classManager = classManager;
    }

    public void stringChange(String oldValue , String newValue , PrintStream ps) {
        try{
            // A new manager is built with the old createDirectory flag. If the constructor throws,
            // the field keeps the old manager.
            classManager = new ClassManager(newValue, classManager.getCreateDirectory());
            ps.println(new StringBuffer().append("Old value: ").append(oldValue).toString());
            ps.println(new StringBuffer().append("New value: ").append(newValue).toString());
            this.Syntax = classManager.getClassPathDirectory();
            update(classManager);
        } catch (Exception e) { e.printStackTrace(ps); }
    }

    /**
     * Does nothing here. A public hook that receives the new manager after each successful change.
     */
    public void update(ClassManager classManager) {
    }
}
