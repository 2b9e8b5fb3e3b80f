/*
 * Profile of the signed-in user, with account state, permissions, subordinate ids and
 * password-change fields, all held as Serializable plain fields.
 */
package com.valnorel.app.business.module;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfo implements Serializable {
    public String superior_fullname;
    /**
     * Boxed so a user without a superior can hold null.
     */
    public Integer superior_id;

    public String[] plugins;//插件
    public int contact;//联系人
    public int enterprise;//企业
    public int tenant_state;//租户状态
    public String state;//状态
    public UserInfo.TrialDict trial_dict;

    public static class TrialDict implements Serializable {
        public String free_period;//试用期
        public boolean area_select;//地区
    }

    public List<Object> groups;

    public String code_number;//手机身份证号码
    public String gender;
    public String last_login;
    public List<String> group_names;
    public String id;
    public String nickname;
    public String email;
    public String fullname;
    public String mobile_phone_number;
    public String department_name;
    public String department_id;
    public String[] permissions;//权限
    public List<String> group_ids;
    /**
     * Starts as an empty map, so lookups before setPermissionMap see no entries instead of null;
     * setPermissionMap then stores the caller's map object itself.
     */
    public Map<String, String> map_permission = new HashMap<>();
    //头像地址
    public String avatar_url;
    public String avatar;//base64
    //电话号码
    public String phone_number;
    //岗位名称
    public String position;
    //修改密码
    public String password_current;
    public String password_new;
    public String password_new_confirm;
    public void setPermissionMap(Map<String, String> m) {
        map_permission = m;
    }
    /**
     * Defaults to 0 when no value is set.
     */
    public int has_upgrade=0;//android升级

    /**
     * Inner non-static classes, so each instance needs an enclosing UserInfo.
     */
    public class Subordinateuser implements Serializable {

        public String position;
        public String subordinatename;
        public String subordinateavatar;
    }

    public class Superioruser implements Serializable {
        public String superavatar;
        public String supername;
    }

    public List<Integer> inforior_ids;//下属ID;

    /**
     * Raw List, so element types are unchecked.
     */
    public List inforior_names;//下属姓名
}
