/*
 * Reports a download of the given id to the server with a single request. The reply is never read,
 * and any exception from execute is logged and swallowed, so callers get no signal of success or
 * failure.
 */
package com.dravadex.magfan.base.api;

import com.dravadex.magfan.base.net.ApiRequest;
import com.dravadex.magfan.base.net.UnEncryptionRequestParcelable;

import java.util.HashMap;

public final class DownloadRecordApi
{
    public static void recordDownload(String id)
    {
    	UnEncryptionRequestParcelable paramsP = new UnEncryptionRequestParcelable("http://pp.publisher.example/software/download_record");

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", id);

        paramsP.setParams(params);

        ApiRequest request = new ApiRequest(paramsP);

        try
        {

            request.execute();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
