package com.ixvora.wqkh.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import com.blankj.utilcode.util.StringUtils;
import com.zenrarex.ddmiht.StringFog;
import com.orhanobut.logger.Logger;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.InetAddress;
import java.util.LinkedList;
import java.util.List;

public class DtDnsUtil {



    public static String getDns(Context context) {
        String[] dnsListByCommand = getDnsFromCommand();
        if (dnsListByCommand == null || dnsListByCommand.length == 0) {
            dnsListByCommand = getDnsFromConnectionManager(context);
        }
        //获取系统的dns
        StringBuffer stringBuffer = new StringBuffer();
        if (dnsListByCommand != null) {
            for (int i = 0; i < dnsListByCommand.length; i++) {
                stringBuffer.append(dnsListByCommand[i]);
                stringBuffer.append(StringFog.decrypt("", ""));
            }
        }
        Logger.i(StringFog.decrypt("", "") + stringBuffer.toString());

        String singleDns = "";
        if (!StringUtils.isEmpty(stringBuffer.toString())) {
            String substring = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
            singleDns = substring.substring(substring.lastIndexOf(StringFog.decrypt("", "")) + 1);
        }
        return singleDns;
    }

    private static String[] getDnsFromCommand() {
        final LinkedList<String> result = new LinkedList<String>();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(StringFog.decrypt("", ""));
            InputStream in = process.getInputStream();
            LineNumberReader lnr = new LineNumberReader(new InputStreamReader(in));
            String line = null;
            while ((line = lnr.readLine()) != null) {
                int colon = line.indexOf(StringFog.decrypt("", ""));
                if (colon == -1) {
                    continue;
                }
                String key = line.substring(1, colon);
                String value = line.substring(colon + 4, line.length() - 1);
                if (key.endsWith(StringFog.decrypt("", "")) ||
                        key.endsWith(StringFog.decrypt("", "")) ||
                        key.endsWith(StringFog.decrypt("", "")) ||
                        key.endsWith(StringFog.decrypt("", "")) ||
                        key.endsWith(StringFog.decrypt("", ""))) {
                    InetAddress addressWrapper = InetAddress.getByName(value);
                    if (addressWrapper != null) {
                        String ip = addressWrapper.getHostAddress();
                        if (ip == null || ip.length() == 0) {
                            continue;
                        }
                        result.add(ip);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return result.isEmpty() ? new String[0] : result.toArray(new String[result.size()]);
    }

    private static String[] getDnsFromConnectionManager(Context context) {
        final LinkedList<String> result = new LinkedList<String>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringFog.decrypt("", ""));
            if (connectivityManager != null) {
                NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
                if (activeInfo != null) {
                    for (Network network : connectivityManager.getAllNetworks()) {
                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                        if (networkInfo != null && networkInfo.getType() == activeInfo.getType()) {
                            LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
                            List<InetAddress> dnses = linkProperties.getDnsServers();
                            for (int i = 0; i < dnses.size(); ++i) {
                                result.add(dnses.get(i).getHostAddress());
                            }
                        }
                    }
                }
            }
        }
        return result.isEmpty() ? new String[0] : result.toArray(new String[result.size()]);
    }

}
