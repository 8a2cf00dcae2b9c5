/*
 * Has no fields or methods, so instances carry no data of their own.
 */
package com.dalritro.blap.module.deviceinfor.bean;

public class DeviceDataInfo {
}
