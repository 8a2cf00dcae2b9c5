/*
 * Has no fields; the data of LoginApi.uploadLog's answer is parsed into it.
 */
package com.dalritro.blap.module.login.bean;

public class AllData {
}
