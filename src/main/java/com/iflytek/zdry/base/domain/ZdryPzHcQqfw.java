/*
 * Hibernate entity for table ZDRY_PZ_HC_QQFW, read by STRyhcQqfwManager to find a remote service
 * URL by fwkey and, optionally, tabdm. It has no behaviour beyond accessors. With field access,
 * Hibernate reads and writes the fields directly rather than through the getters and setters.
 */
package com.iflytek.zdry.base.domain;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.AccessType;
import org.hibernate.annotations.Entity;

/**
 * selectBeforeUpdate makes Hibernate load the row before updating a detached instance. Because
 * allocationSize is 1, each insert takes one new value from ZDRY_PZ_HC_QQFW_SEQ.
 */
@SuppressWarnings("serial")
@Entity(dynamicInsert=false,dynamicUpdate=false,selectBeforeUpdate=true)
@javax.persistence.Entity
@Table(name = "ZDRY_PZ_HC_QQFW")
@AccessType("field")
@SequenceGenerator(name="ZDRY_PZ_HC_QQFW_ID",sequenceName="ZDRY_PZ_HC_QQFW_SEQ",allocationSize=1)
public class ZdryPzHcQqfw {
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator="ZDRY_PZ_HC_QQFW_ID")
	private Long id;
	/**
	 * STRyhcQqfwManager looks rows up by this value, and in one overload it also uses it as the
	 * remote operation name.
	 */
	private String fwkey; //服务标识 输入
	private String fwmc; //接口名称	
	/**
	 * STRyhcQqfwManager builds its XFire client on this value, so it must parse as a URL.
	 */
	private String fwurl; //服务地址
	private String cjr;
	private String cjsj;
	private String gxr;
	private String gxsj;
	/**
	 * Used as an extra query filter in the five-argument loadHcxx and as the sole filter in
	 * loadTabSubItemPzByTabDm.
	 */
	private String tabdm;

	
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getFwkey() {
		return fwkey;
	}
	public void setFwkey(String fwkey) {
		this.fwkey = fwkey;
	}
	public String getFwmc() {
		return fwmc;
	}
	public void setFwmc(String fwmc) {
		this.fwmc = fwmc;
	}
	public String getFwurl() {
		return fwurl;
	}
	public void setFwurl(String fwurl) {
		this.fwurl = fwurl;
	}
	public String getCjr() {
		return cjr;
	}
	public void setCjr(String cjr) {
		this.cjr = cjr;
	}
	public String getCjsj() {
		return cjsj;
	}
	public void setCjsj(String cjsj) {
		this.cjsj = cjsj;
	}
	public String getGxr() {
		return gxr;
	}
	public void setGxr(String gxr) {
		this.gxr = gxr;
	}
	public String getGxsj() {
		return gxsj;
	}
	public void setGxsj(String gxsj) {
		this.gxsj = gxsj;
	}
	public String getTabdm() {
		return tabdm;
	}
	public void setTabdm(String tabdm) {
		this.tabdm = tabdm;
	}
	
}
