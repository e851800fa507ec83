package com.ixvora.wqkh.utils;

import com.zenrarex.ddmiht.StringFog;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 数值格式化工具类
 */

public class DtMatrixUtils {

    public static DecimalFormat df = new DecimalFormat(StringFog.decrypt("", ""));

    public static String getTwoMoney(double money) {
        DecimalFormat myformat = new DecimalFormat();
        myformat.setMaximumFractionDigits(2);//控制保留小数点后几位，2：表示保留2位小数点
        myformat.setGroupingSize(0);//分组大小为0，不按位数分隔
        myformat.setRoundingMode(RoundingMode.FLOOR); //向下取整
        return myformat.format(money);//format 返回的是字符串
    }

    public static String getResultMoney(double money) {
        return df.format(money);
    }

    public static String formatNumber(double num) {
        DecimalFormat df = new DecimalFormat(StringFog.decrypt("", ""));
        return df.format(num);
    }


    /**
     * 将秒数拆分为分、秒后拼接成字符串
     */
    public static String timeFormat(int duration) {
        int m = duration / 60;//分
        int s = duration % 60;//秒
        String mStr = String.format(StringFog.decrypt("", ""), m);
        String sStr = String.format(StringFog.decrypt("", ""), s);
        return mStr + StringFog.decrypt("", "") + sStr;
    }
}
