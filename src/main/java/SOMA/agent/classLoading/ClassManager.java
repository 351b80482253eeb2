/*
 * Reads and writes class files under one directory, mapping a dotted class name to a relative
 * .class path. The agent, policy and cache stores used by the class loaders each go through this.
 */
package SOMA.agent.classLoading;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ClassManager {

    File classPathDirectory;

    final boolean createDirectory;

    public ClassManager(String path) throws ClassManagerException {
        this(path, false);
    }

    public ClassManager(String path, boolean createDirectory) throws ClassManagerException {
        this.createDirectory=createDirectory;
        classPathDirectory=new File(path);
        // When creation is not requested, a missing directory is not an error. Later loads then
        // fail with file-not-found.
        if(!classPathDirectory.isDirectory() && createDirectory)
            if (!classPathDirectory.mkdirs())
                throw new ClassManagerException(new StringBuffer().append("Can't create dir: ").append(classPathDirectory).toString());
    }

    public String getClassPathDirectory() {
        return classPathDirectory.getAbsolutePath();
    }

    public boolean getCreateDirectory() {
        return createDirectory;
    }

    public byte [] loadClassFile (String className) throws IOException {
        byte [] b = null;
        // For example, "a.b.C" maps to <dir>/a/b/C.class. A missing file throws
        // FileNotFoundException before the try block.
        BufferedInputStream is = new BufferedInputStream(new FileInputStream(new File(classPathDirectory , new StringBuffer().append(className.replace('.', '/')).append(".class").toString())));
        try {
            // available() is taken as the file size. The loop then reads until all n bytes arrive,
            // or throws EOFException if the stream ends early.
            int n = is.available();
            b = new byte[n];
            for(int i=0 ; i < n ; ) {
                int r = is.read(b , i , n - i);
                if (r < 0)
                    throw new EOFException(className);
                i += r;
            }
        } finally {
            is.close();
        }
        return b;
    }

    public void saveClassFile (String className , byte [] b) throws ClassManagerException , IOException{
        File f = new File(classPathDirectory , new StringBuffer().append(className.replace('.', '/')).append(".class").toString());
        File d = f.getParentFile();
        // Creates the package subdirectories as needed. The error message names the root
        // directory, not the subdirectory that failed.
        if (d != null &&
            ! d.isDirectory() &&
            ! d.mkdirs()
        )
            throw new ClassManagerException(new StringBuffer().append("Can't create dir: ").append(classPathDirectory).toString());
        BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(f));
        try {
            // An existing file is overwritten, which matters when the cache saves a class again.
            os.write(b);
            os.flush();
        } finally {
            os.close();
        }
    }

    public static class ClassManagerException extends Exception {
        public ClassManagerException (String msg) {
            super(msg);
        }
    }
}
