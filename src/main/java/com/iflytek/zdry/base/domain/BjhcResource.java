/*
 * Maps one row of table BJHC_RESOURCE, which holds a resource key, the service address behind it
 * and a status, with a generated id; Hibernate reads and writes the fields directly.
 */
package com.iflytek.zdry.base.domain;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.AccessType;
import org.hibernate.annotations.Entity;

/**
 * With selectBeforeUpdate, Hibernate reads the row before updating a detached instance and sends
 * no UPDATE when nothing has changed.
 */
@Entity(dynamicInsert=false,dynamicUpdate=false,selectBeforeUpdate=true)
@javax.persistence.Entity
@Table(name = "BJHC_RESOURCE")
@AccessType("field")
public class BjhcResource {
	@Id
	@GeneratedValue
	private Long id;
	private String key; //资源标识
	private String url; //服务地址
	private String status; //状态 1:启用

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}

}
