/*
 * Builds a new war by copying every entry of the source war except those whose names also occur in
 * the integration jar, then appending the integration jar's file entries, so the jar's copies
 * replace the war's. Each input is read in one pass. The one output stream stays open across both
 * loops and is closed only at the end. Skipped entries print "#" to the console.
 */
package com.iflytek.zdry;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;

public class PackResToWarUtil {
	
	public final static String srcWar = "d:/was/zdry.war";
	public final static String dstWar =  "d:/was/zdry_new.war";
	public final static String integrationJar = "D:/qs/project/__j2ee/misc/repository/com/iflytek/zdry_eb/2.0.201006011643/zdry_eb-2.0.201006011643.jar";
	
	/**
	 * All three paths are fixed constants; args is not read.
	 */
	public static void main(String[] args) throws FileNotFoundException, IOException{
		
		JarInputStream jisSrc = new JarInputStream(new FileInputStream(srcWar));
		JarOutputStream jos = new JarOutputStream(new FileOutputStream(dstWar));
		
		JarEntry entry=null;
		byte[] buffer = new byte[4096];
        int bytesRead;
		while( (entry = jisSrc.getNextJarEntry()) != null){
			// isUpdEntry reopens and scans the whole integration jar for each war entry. An entry
			// found there is dropped here, and the second loop supplies the jar's copy.
			if(isUpdEntry(entry)){
				System.out.print("#");
				continue;
			}
		    jos.putNextEntry(entry);
		    while ((bytesRead = jisSrc.read(buffer)) != -1) {
		        jos.write(buffer, 0, bytesRead);
		    }
		    jos.closeEntry();
		    jos.flush();
		}
		jisSrc.close();
		
		JarInputStream jis = new JarInputStream(new FileInputStream(integrationJar));
		
		while( (entry = jis.getNextJarEntry()) != null){
			// Directory entries and names starting with com or source are left out of the output.
			// Other entries are copied, and names under WEB-INF, css, spring_ext, scripts or jsp
			// are also printed.
			if(entry.getName().endsWith("/")){
				System.out.print("#");
				continue;
			}
			
			if(entry.getName().startsWith("com")||entry.getName().startsWith("source")){
				System.out.print("#");
				continue;
			}
			if(entry.getName().startsWith("WEB-INF")||
			   entry.getName().startsWith("css")||
			   entry.getName().startsWith("spring_ext")||
			   entry.getName().startsWith("scripts")||
			   entry.getName().startsWith("jsp")){

				 System.out.println(entry.getName());

			}
			
			// A failure while adding or copying an entry is printed, and the loop goes on to the
			// next entry; closeEntry below still runs.
			try {
			    // copy entry to output stream
				jos.putNextEntry(new JarEntry(entry));
				while ((bytesRead = jis.read(buffer)) != -1) {
			        jos.write(buffer, 0, bytesRead);
			    }
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}
			
			jos.closeEntry();	
			jos.flush();
		}
		
		jis.close();
		jos.close();
		System.out.println("ok. packaged resource into war : ");
	}

	
	
    /**
     * Returns true when an integration-jar entry has exactly the same name: the break leaves e
     * set, while reaching the end of the jar leaves e null.
     */
    private static boolean isUpdEntry(JarEntry entry) {
        JarInputStream jis = null;
        JarEntry e = null;
        try {
                jis = new JarInputStream(new FileInputStream(
                                integrationJar));

                while ((e = jis.getNextJarEntry()) != null) {
                        if(e.getName().equals(entry.getName()))
                        	break;
                }
        } catch (FileNotFoundException e1) {
                e1.printStackTrace();
        } catch (IOException e2) {
                e2.printStackTrace();
        }

        if (jis != null)
                try {
                        jis.close();
                } catch (IOException e1) {
                        e1.printStackTrace();
                }
        if (e != null)
                return true;
        else
                return false;
}


}
