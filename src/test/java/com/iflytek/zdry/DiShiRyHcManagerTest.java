package com.iflytek.zdry;

import static com.iflytek.zdry.StandIn.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;

public class DiShiRyHcManagerTest {

	@Rule
	public StandIn standIn = new StandIn();

	@Test
	public void part001AnswersFromPrefectureService() throws Exception {
		// The ebga bean is cast to the interface in the service package, while the gabhc bean
		// below uses the one in the interfaces package.
		com.iflytek.zdry.ryhc.service.RyhcManager manager = (com.iflytek.zdry.ryhc.service.RyhcManager) context().getBean("ebgaDiShiRyHcManager");
		assertEquals("[\"sfzh\",\"xm\",\"xb\",\"ajlb\"]", manager.loadTabSubItemPzByTabDm("ztry"));
		assertEquals("[" + XSRY_ZHANGSAN + "]", manager.loadHcxx("340104198001011234", "xsry"));
		assertEquals("[" + ZTRY_WANGWU + "]", manager.loadRyxx("xm", "王五", "ztry"));
		assertTrue(manager.versionOf("1"));
		assertFalse(manager.versionOf("0"));

		// Stopping the server halfway through the test makes the next remote call fail, and the
		// manager has to turn that failure into null; the rule's after() calls stop again, and the
		// isStarted check makes that second call do nothing.
		standIn.stop();
		assertNull(manager.loadHcxx("340104198001011234", "xsry"));
	}

	@Test
	public void part002AnswersFromPrefectureService() throws Exception {
		com.iflytek.zdry.ryhc.interfaces.RyhcManager manager = (com.iflytek.zdry.ryhc.interfaces.RyhcManager) context().getBean("gabhcDiShiRyHcManager");
		assertEquals("[\"sfzh\",\"xm\",\"xb\",\"lrsj\"]", manager.loadTabSubItemPzByTabDm("xsry"));
		assertEquals("[" + ZTRY_ZHANGSAN + "]", manager.loadHcxx("340104198001011234", "ztry"));
		assertEquals("[" + XSRY_LISI + "]", manager.loadRyxx("sfzh", "340104198502023456", "xsry"));
		assertEquals("[" + ZTRY_ZHANGSAN + "," + ZTRY_WANGWU + "]", manager.loadHcxx("3401", "ztry", "1"));
		assertEquals("[" + ZTRY_ZHAOLIU + "]", manager.loadHcxx("3401", "ztry", "2", "1"));
		assertTrue(manager.versionOf("1"));
		assertFalse(manager.versionOf("0"));

		standIn.stop();
		assertNull(manager.loadHcxx("3401", "ztry", "1"));
	}
}
