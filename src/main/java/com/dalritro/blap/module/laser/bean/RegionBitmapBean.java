/*
 * Has no fields, so fastjson writes each instance as an empty object, {}.
 */
package com.dalritro.blap.module.laser.bean;

public class RegionBitmapBean {
}
