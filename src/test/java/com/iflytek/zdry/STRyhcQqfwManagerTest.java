package com.iflytek.zdry;

import static com.iflytek.zdry.StandIn.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.sql.DataSource;

import net.sf.json.JSONArray;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import com.iflytek.zdry.ryhc.interfaces.RyhcManager;

public class STRyhcQqfwManagerTest {

	@Rule
	public StandIn standIn = new StandIn();

	private RyhcManager manager;

	@Before
	public void configure() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(context().getBean(DataSource.class));
		// The context and its database live for the whole JVM, so the rows are deleted first;
		// otherwise every test would add duplicate service rows.
		jdbc.update("delete from ZDRY_PZ_HC_QQFW");
		jdbc.update("delete from BJHC_RESOURCE");
		String insert = "insert into ZDRY_PZ_HC_QQFW (id, fwkey, fwmc, fwurl, tabdm) values (next value for ZDRY_PZ_HC_QQFW_SEQ, ?, ?, ?, ?)";
		jdbc.update(insert, "ztry", "在逃人员", serviceUrl(), "T1");
		jdbc.update(insert, "xsry", "吸毒人员", serviceUrl(), "T2");
		jdbc.update("insert into BJHC_RESOURCE (id, key, url, status) values (1, 'ztry', ?, '1'), (2, 'xsry', ?, '0')", serviceUrl(), serviceUrl());
		manager = (RyhcManager) context().getBean("stRyhcQqfwManager");
	}

	@Test
	public void invokesTheOperationOfTheConfiguredService() {
		assertEquals("[" + ZTRY_WANGWU + "]", manager.loadHcxx("340111199003035678", "ztry"));
		assertEquals("", manager.loadHcxx("340111199003035678", "none"));
	}

	@Test
	public void pagesFromTheConfiguredServiceOfTheTab() {
		assertEquals("[" + ZTRY_ZHAOLIU + "]", manager.loadHcxx("3401", "ztry", "2"));
		// In the five-argument form the tab code must match the service's tabdm: T2 belongs to
		// xsry and gives both records, while T1 with xsry gives "" two lines further down.
		assertEquals("[" + XSRY_LISI + "," + XSRY_ZHANGSAN + "]", manager.loadHcxx("3401", "xsry", "T2", "1", "1"));
		assertEquals("[" + ZTRY_ZHAOLIU + "]", manager.loadHcxx("3401", "ztry", "", "2", "1"));
		assertEquals("", manager.loadHcxx("3401", "xsry", "T1", "1", "1"));
		assertEquals("", manager.loadHcxx("3401", "", "T2", "1", "1"));
		assertEquals("", manager.loadHcxx("3401", "none", "1"));
	}

	@Test
	public void pagesFromTheEnabledResourceOfTheKey() {
		// The four-argument form looks the key up in BJHC_RESOURCE, so xsry, stored with status
		// "0", gives "".
		assertEquals("[" + ZTRY_ZHANGSAN + "]", manager.loadHcxx("张三", "ztry", "1", "1"));
		assertEquals("", manager.loadHcxx("张三", "xsry", "1", "1"));
	}

	@Test
	public void listsTheServicesOfATab() throws Exception {
		JSONArray services = JSONArray.fromObject(manager.loadTabSubItemPzByTabDm("T2"));
		assertEquals(1, services.size());
		assertEquals("xsry", services.getJSONObject(0).getString("fwkey"));
		assertEquals(serviceUrl(), services.getJSONObject(0).getString("fwurl"));
		// For this manager versionOf is the reverse of the prefecture managers': "0" is true and
		// "1" is false.
		assertTrue(manager.versionOf("0"));
		assertFalse(manager.versionOf("1"));
	}
}
