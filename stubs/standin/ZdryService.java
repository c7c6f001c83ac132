/*
 * 桩(stand-in): 远程照片服务、地市人员核查服务及数据库中配置的核查服务的接口, 只含项目调用的操作.
 */
package standin;

public interface ZdryService {

	String getPhoto(String sfzh);

	String loadTabSubItemPzByTabDm(String tabdm);

	String loadHcxx(String sfzh, String dxtable);

	String loadRyxx(String kv, String sfzh, String dxtable);

	String getloadHcxx(String querykey, String table, String currentPageNo);

	/** ZDRY_PZ_HC_QQFW 中 fwkey 为 ztry 的服务: 按身份证号查询 ztry 表 */
	String ztry(String sfzh);
}
