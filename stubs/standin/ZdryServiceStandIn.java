/*
 * 桩(stand-in): 代替无法获得的远程 XFire 服务(照片、地市核查、配置的核查服务).
 * 用 XFire 自己的 HTTP 服务器在本机发布 ZdryService, 答复由 standin-data.txt 中的数据计算得出.
 */
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import net.sf.json.JSONArray;

import org.codehaus.xfire.XFire;
import org.codehaus.xfire.XFireFactory;
import org.codehaus.xfire.aegis.AegisBindingProvider;
import org.codehaus.xfire.server.http.XFireHttpServer;
import org.codehaus.xfire.service.Service;
import org.codehaus.xfire.service.binding.ObjectServiceFactory;
import org.codehaus.xfire.service.invoker.BeanInvoker;

public class ZdryServiceStandIn implements ZdryService {

	private static final int PAGE_SIZE = 2;

	/** 表名 -> 字段名 */
	private final Map<String, String[]> fields = new LinkedHashMap<String, String[]>();
	/** 表名 -> 记录 */
	private final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<String, List<Map<String, String>>>();

	public ZdryServiceStandIn() throws Exception {
		BufferedReader in = new BufferedReader(new InputStreamReader(
				getClass().getResourceAsStream("/standin-data.txt"), "UTF-8"));
		String table = null;
		for (String line; (line = in.readLine()) != null;) {
			if (line.trim().length() == 0 || line.startsWith("#")) continue;
			String[] values = line.split("\\|");
			if (line.startsWith("@")) {
				table = values[0].substring(1);
				String[] names = new String[values.length - 1];
				System.arraycopy(values, 1, names, 0, names.length);
				fields.put(table, names);
				tables.put(table, new ArrayList<Map<String, String>>());
				continue;
			}
			Map<String, String> record = new LinkedHashMap<String, String>();
			for (int i = 0; i < values.length; i++) {
				record.put(fields.get(table)[i], values[i]);
			}
			tables.get(table).add(record);
		}
		in.close();
	}

	/** 表中字段 field 等于 value 的记录 */
	private List<Map<String, String>> select(String table, String field, String value) {
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		if (tables.containsKey(table)) {
			for (Map<String, String> record : tables.get(table)) {
				if (value.equals(record.get(field))) found.add(record);
			}
		}
		return found;
	}

	public String getPhoto(String sfzh) {
		List<Map<String, String>> found = select("photo", "sfzh", sfzh);
		return found.isEmpty() ? "" : found.get(0).get("zp");
	}

	public String loadTabSubItemPzByTabDm(String tabdm) {
		return JSONArray.fromObject(fields.containsKey(tabdm) ? fields.get(tabdm) : new String[0]).toString();
	}

	public String loadHcxx(String sfzh, String dxtable) {
		return JSONArray.fromObject(select(dxtable, "sfzh", sfzh)).toString();
	}

	public String loadRyxx(String kv, String sfzh, String dxtable) {
		return JSONArray.fromObject(select(dxtable, kv, sfzh)).toString();
	}

	public String getloadHcxx(String querykey, String table, String currentPageNo) {
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		if (tables.containsKey(table)) {
			for (Map<String, String> record : tables.get(table)) {
				for (String value : record.values()) {
					if (value.contains(querykey)) {
						found.add(record);
						break;
					}
				}
			}
		}
		int from = Math.min((Integer.parseInt(currentPageNo) - 1) * PAGE_SIZE, found.size());
		return JSONArray.fromObject(found.subList(from, Math.min(from + PAGE_SIZE, found.size()))).toString();
	}

	public String ztry(String sfzh) {
		return loadHcxx(sfzh, "ztry");
	}

	/**
	 * 在本机端口 port 上发布服务, WSDL 地址为 http://127.0.0.1:port/ZdryService?wsdl
	 */
	public static XFireHttpServer start(int port) throws Exception {
		XFire xfire = XFireFactory.newInstance().getXFire();
		if (!xfire.getServiceRegistry().hasService("ZdryService")) {
			Service service = new ObjectServiceFactory(xfire.getTransportManager(), new AegisBindingProvider())
					.create(ZdryService.class);
			service.setInvoker(new BeanInvoker(new ZdryServiceStandIn()));
			xfire.getServiceRegistry().register(service);
		}
		XFireHttpServer server = new XFireHttpServer(xfire);
		server.setPort(port);
		server.start();
		return server;
	}

	/** 端口: 系统属性 standin.port, 否则 zdry.properties 中的 standin.port */
	public static int port() throws Exception {
		Properties settings = new Properties();
		settings.load(ZdryServiceStandIn.class.getResourceAsStream("/zdry.properties"));
		return Integer.parseInt(System.getProperty("standin.port", settings.getProperty("standin.port")));
	}

	public static void main(String[] args) throws Exception {
		int port = port();
		start(port);
		System.out.println("ZdryService stand-in: http://127.0.0.1:" + port + "/ZdryService?wsdl");
	}
}
