/*
 * Writes a source WAR and an integration jar into a temporary folder at the relative paths that
 * PackResToWarUtil names, runs the tool's main in a new JVM with that folder as its working
 * directory, and then inspects the WAR it writes. The expected result is that a jar entry replaces
 * the WAR entry of the same name, entries found only in the WAR stay, and the jar's directory,
 * class and source entries are not copied.
 */
package com.iflytek.zdry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Scanner;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PackResToWarUtilTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void mergesIntegrationJarIntoWar() throws Exception {
		jar(PackResToWarUtil.srcWar, "WEB-INF/web.xml", "war", "index.jsp", "war");
		jar(PackResToWarUtil.integrationJar, "WEB-INF/web.xml", "jar", "css/", "", "css/a.css", "jar",
				"com/iflytek/A.class", "jar", "source/A.java", "jar");
		String classes = new File(PackResToWarUtil.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		// A child process is used because relative paths resolve against the working directory,
		// which the running JVM cannot change; the classpath is only the location PackResToWarUtil
		// was loaded from.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classes,
				PackResToWarUtil.class.getName()).directory(dir.getRoot()).inheritIO().start();
		assertEquals(0, p.waitFor());

		ZipFile war = new ZipFile(new File(dir.getRoot(), PackResToWarUtil.dstWar));
		assertEquals("jar", read(war, "WEB-INF/web.xml"));
		assertEquals("war", read(war, "index.jsp"));
		assertEquals("jar", read(war, "css/a.css"));
		assertNull(war.getEntry("css/"));
		assertNull(war.getEntry("com/iflytek/A.class"));
		assertNull(war.getEntry("source/A.java"));
		war.close();
	}

	/** 在工作目录下按相对路径写一个包, 参数为 名称, 内容, ... */
	private void jar(String path, String... entries) throws Exception {
		File file = new File(dir.getRoot(), path);
		file.getParentFile().mkdirs();
		JarOutputStream jos = new JarOutputStream(new FileOutputStream(file));
		for (int i = 0; i < entries.length; i += 2) {
			jos.putNextEntry(new JarEntry(entries[i]));
			jos.write(entries[i + 1].getBytes("UTF-8"));
			jos.closeEntry();
		}
		jos.close();
	}

	private String read(ZipFile war, String name) throws Exception {
		Scanner in = new Scanner(war.getInputStream(war.getEntry(name)), "UTF-8");
		// The delimiter \A matches only at the start of input, so next() returns the whole entry;
		// an empty entry would throw NoSuchElementException.
		String content = in.useDelimiter("\\A").next();
		in.close();
		return content;
	}
}
