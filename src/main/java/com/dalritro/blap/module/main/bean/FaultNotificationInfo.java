/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.dalritro.blap.module.main.bean;

public class FaultNotificationInfo {
}
