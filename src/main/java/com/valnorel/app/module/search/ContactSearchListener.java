/*
 * Receives the contact search form's phone, province code and name when the form is submitted.
 */
package com.valnorel.app.module.search;

/**
 * 联系人查询信息
 */
public interface ContactSearchListener {
    public void onSearch(String phone,String provinceCode,String name);
}
