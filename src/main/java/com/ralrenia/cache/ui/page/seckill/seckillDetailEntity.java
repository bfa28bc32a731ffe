/*
 * Holds a seckill option's id and title in two public string fields, with no logic.
 */
package com.ralrenia.cache.ui.page.seckill;

/** A seckill option: its id and title. */
public class seckillDetailEntity {
    public String id;
    public String title;
}
