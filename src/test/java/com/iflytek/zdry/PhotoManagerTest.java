package com.iflytek.zdry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;

import org.junit.Rule;
import org.junit.Test;
import org.springframework.context.ApplicationContext;

public class PhotoManagerTest {

	private static final String PHOTO = "/9j/4AAQSkZJRgABAQEASABIAAD/2wBDAAMCAgMCAgMDAwMEAwME";

	@Rule
	public StandIn standIn = new StandIn();

	@Test
	public void photoIsFetchedOnceThenAnsweredFromCache() throws Exception {
		ApplicationContext context = StandIn.context();
		com.iflytek.zdry.ebga.image.service.PhotoManager ebga = context.getBean(com.iflytek.zdry.ebga.image.service.PhotoManager.class);
		com.iflytek.zdry.gabhc.image.service.PhotoManager gabhc = context.getBean(com.iflytek.zdry.gabhc.image.service.PhotoManager.class);
		assertEquals(PHOTO, ebga.getPhoto("340104198001011234"));
		assertEquals(PHOTO, gabhc.getPhoto("340104198001011234"));
		assertTrue(new File(System.getProperty("ebga.cacheDir"), "340104198001011234").isFile());
		assertTrue(new File(System.getProperty("gabhc.cacheDir"), "340104198001011234").isFile());

		// From here on no service is running, so the same photo can only come from the cache files
		// checked above.
		standIn.stop();
		assertEquals(PHOTO, ebga.getPhoto("340104198001011234"));
		assertEquals(PHOTO, gabhc.getPhoto("340104198001011234"));
	}

	@Test
	public void cacheKeepsNoEmptyEntryAndStaysInItsFolder() throws Exception {
		for (String part : new String[] { "ebga", "gabhc" }) {
			Object cache = StandIn.context().getBean(part + "PhotoCache");
			// getMethod needs public methods with exactly these parameter types, so any change to
			// the cache's signatures fails here with NoSuchMethodException.
			Method put = cache.getClass().getMethod("put", String.class, Serializable.class);
			Method get = cache.getClass().getMethod("get", String.class);
			File dir = new File(System.getProperty(part + ".cacheDir"));
			put.invoke(cache, " ", "v");
			put.invoke(cache, "empty", "");
			put.invoke(cache, "../written", "v");
			assertFalse(new File(dir, " ").exists());
			assertNull(get.invoke(cache, "empty"));
			assertFalse(new File(dir.getParentFile(), "written").exists());

			// The file sits beside the cache folder, so a get that followed "../" out of the
			// folder would find it and return something other than null.
			new FileOutputStream(new File(dir.getParentFile(), "outside")).close();
			assertNull(get.invoke(cache, "../outside"));
		}
	}
}
