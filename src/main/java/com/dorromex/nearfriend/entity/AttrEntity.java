package com.dorromex.nearfriend.entity;

/**
 * 动态可见范围选项
 */
public class AttrEntity {
}
