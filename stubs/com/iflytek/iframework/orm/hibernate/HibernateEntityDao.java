/*
 * 桩(stand-in): 代替厂商框架 iframework 中未提供的 HibernateEntityDao,
 * 只含 STRyhcQqfwManager 调用的成员, 在 Spring 注入的 SessionFactory 上执行真实查询.
 */
package com.iflytek.iframework.orm.hibernate;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class HibernateEntityDao extends HibernateDaoSupport {

	/**
	 * 按属性值查询唯一对象
	 */
	@SuppressWarnings("unchecked")
	public <T> T findUnique(Class<T> entityClass, String propertyName, Object value) {
		return (T) criteriaOf(entityClass, propertyName, value).uniqueResult();
	}

	/**
	 * 按HQL查询唯一对象
	 */
	@SuppressWarnings("unchecked")
	public <T> T findUnique(String hql, Object... values) {
		return (T) createQuery(hql, values).uniqueResult();
	}

	/**
	 * 按属性值查询对象列表
	 */
	@SuppressWarnings("unchecked")
	public <T> List<T> findBy(Class<T> entityClass, String propertyName, Object value) {
		return criteriaOf(entityClass, propertyName, value).list();
	}

	/**
	 * 创建Query, 按顺序绑定 ? 参数
	 */
	public Query createQuery(String hql, Object... values) {
		Query query = getSessionFactory().getCurrentSession().createQuery(hql);
		for (int i = 0; i < values.length; i++) {
			query.setParameter(i, values[i]);
		}
		return query;
	}

	private Criteria criteriaOf(Class<?> entityClass, String propertyName, Object value) {
		return getSessionFactory().getCurrentSession().createCriteria(entityClass)
				.add(Restrictions.eq(propertyName, value));
	}
}
