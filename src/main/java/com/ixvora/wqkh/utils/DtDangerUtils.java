package com.ixvora.wqkh.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zenrarex.ddmiht.StringFog;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DtDangerUtils {
    public static DtDangerUtils dangerUtils;
    public static String commonPkNameStr = "";
    private Context mContext;
    private List<String> blackListApp = new ArrayList<>();//黑名单APP 高度疑似存在风险的APP列表



    private String checkPkName;//黑名单包名
    private String checkAppName;//黑名单名称

    private int isOpenCheckState;//是否启用校验 0不启用

    public String getCheckPkName() {
        return checkPkName;
    }

    public void setCheckPkName(String checkPkName) {
        this.checkPkName = checkPkName;
    }

    public String getCheckAppName() {
        return checkAppName;
    }

    public void setCheckAppName(String checkAppName) {
        this.checkAppName = checkAppName;
    }

    public int getIsOpenCheckState() {
        return isOpenCheckState;
    }

    public void setIsOpenCheckState(int isOpenCheckState) {
        this.isOpenCheckState = isOpenCheckState;
    }

    public static DtDangerUtils instance() {
        if (dangerUtils == null) {
            dangerUtils = new DtDangerUtils();
        }
        return dangerUtils;
    }

    public void initDgData(){
        if(DtAppInfoUtils.dangerInfo != null){
            commonPkNameStr = DtAppInfoUtils.dangerInfo.getDgPkName();//常用包名白名单
            isOpenCheckState = DtAppInfoUtils.dangerInfo.getDgState();//启用状态
        }
    }


    /**
     * 获取设备中带有指定服务权限的非系统应用
     * 将其加入黑名单
     */
    public void loadDeviceListApp(Context context) {
        mContext = context;

        if(isOpenCheckState == 0){
            return;
        }

        PackageManager packageManager = context.getPackageManager();
        try {
            List<PackageInfo> packageInfos = packageManager.getInstalledPackages(PackageManager.GET_META_DATA);
            for (PackageInfo info : packageInfos) {
                //获取到包信息
                PackageInfo packageInfo;
                try {
                    packageInfo = packageManager.getPackageInfo(info.packageName, PackageManager.GET_SERVICES);
                } catch (PackageManager.NameNotFoundException e) {
                    continue;
                }
                //获取所有的服务
                ServiceInfo[] serviceInfos = packageInfo.services;
                if (serviceInfos != null) {
                    //遍历所有的服务
                    for (ServiceInfo serviceInfo : serviceInfos) {
                        if (serviceInfo != null && serviceInfo.permission != null && serviceInfo.permission.equals(StringFog.decrypt("", ""))) {
                            //属于非系统应用
                            if (!DtAppInfoUtils.isSystemApplication(context, packageInfo.packageName)) {
                                blackListApp.add(packageInfo.packageName);
                                break;
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 校验已安装的黑名单APP是否在白名单包名中
     * 不在白名单中就返回true，说明存在可疑风险
     */
    public boolean checkDgAppState(Context context){
        mContext = context;

        if(isOpenCheckState == 0){
            return false;
        }

        List<String> listApp = new ArrayList<>();
        List<PackageInfo> packages = mContext.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            //判断是否是系统应用
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 &&
                    (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
                    && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) == 0) {
                //非系统应用
                listApp.add(packageInfo.packageName);
            }
        }

        boolean isListState = false;


        List<String> comPkNameList = Arrays.asList(commonPkNameStr.split(StringFog.decrypt("", "")));

        if (blackListApp.size() > 0 && listApp.size() > 0) {
            for (int i = 0; i < blackListApp.size(); i++) {
                for (int j = 0; j < listApp.size(); j++) {
                    if (blackListApp.get(i).equals(listApp.get(j))) {
                        //黑名单与已安装应用包名相同
                        Logger.i(StringFog.decrypt("", "") + blackListApp.get(i));
                        if(!comPkNameList.contains(blackListApp.get(i))){
                            checkPkName = blackListApp.get(i);
                            Logger.i(StringFog.decrypt("", "") + checkPkName);
                            isListState = true;
                            break;
                        }
                    }
                }
            }
        }

        if(!StringUtils.isEmpty(checkPkName)){
            checkAppName = AppUtils.getAppName(checkPkName);
        }

        Logger.i(StringFog.decrypt("", "") + isListState);
        return isListState;
    }
}
