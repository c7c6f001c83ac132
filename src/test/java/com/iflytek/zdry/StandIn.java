package com.iflytek.zdry;

import java.io.File;

import org.codehaus.xfire.server.http.XFireHttpServer;
import org.junit.rules.ExternalResource;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import standin.ZdryServiceStandIn;

/**
 * 测试用: 每个测试前在本机启动桩服务, 测试后停止; context() 创建程序的 Spring 上下文(每个 JVM 一次)
 */
public class StandIn extends ExternalResource {

	public static final String ZTRY_ZHANGSAN = "{\"sfzh\":\"340104198001011234\",\"xm\":\"张三\",\"xb\":\"男\",\"ajlb\":\"盗窃\"}";
	public static final String ZTRY_WANGWU = "{\"sfzh\":\"340111199003035678\",\"xm\":\"王五\",\"xb\":\"男\",\"ajlb\":\"诈骗\"}";
	public static final String ZTRY_ZHAOLIU = "{\"sfzh\":\"340111197512124321\",\"xm\":\"赵六\",\"xb\":\"女\",\"ajlb\":\"抢劫\"}";
	public static final String XSRY_LISI = "{\"sfzh\":\"340104198502023456\",\"xm\":\"李四\",\"xb\":\"女\",\"lrsj\":\"2009-05-12\"}";
	public static final String XSRY_ZHANGSAN = "{\"sfzh\":\"340104198001011234\",\"xm\":\"张三\",\"xb\":\"男\",\"lrsj\":\"2010-01-08\"}";

	private static ApplicationContext context;

	private XFireHttpServer server;

	/**
	 * The synchronized null check builds the context and the cache folders only once, even when
	 * several tests ask for them.
	 */
	public static synchronized ApplicationContext context() throws Exception {
		if (context == null) {
			for (String cacheDir : new String[] { "ebga.cacheDir", "gabhc.cacheDir" }) {
				// The unique temporary file is deleted so that its name can be reused as a folder;
				// the cache is one level below it, which leaves the parent free for the tests that
				// check "../" keys.
				File dir = File.createTempFile("zdry", "");
				dir.delete();
				new File(dir, "cache").mkdirs();
				System.setProperty(cacheDir, new File(dir, "cache").getPath());
			}
			context = new ClassPathXmlApplicationContext("applicationContext.xml");
		}
		return context;
	}

	public static String serviceUrl() throws Exception {
		// Both the URL and the server take their port from ZdryServiceStandIn.port(), so the
		// client and the server agree on it.
		return "http://127.0.0.1:" + ZdryServiceStandIn.port() + "/ZdryService?wsdl";
	}

	protected void before() throws Throwable {
		server = ZdryServiceStandIn.start(ZdryServiceStandIn.port());
	}

	protected void after() {
		stop();
	}

	/**
	 * Public so that a test can stop the service halfway through; the isStarted guard makes the
	 * later call from after() harmless.
	 */
	public void stop() {
		try {
			if (server.isStarted()) server.stop();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
