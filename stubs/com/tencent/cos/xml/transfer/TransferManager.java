/* Stand-in for the Tencent Cloud COS SDK: starts uploads of bytes, a file or a content uri. */
package com.tencent.cos.xml.transfer;

import android.net.Uri;

import com.tencent.cos.xml.CosXmlSimpleService;

public class TransferManager {
    private final CosXmlSimpleService service;

    public TransferManager(CosXmlSimpleService service, TransferConfig config) {
        this.service = service;
    }

    public COSXMLUploadTask upload(String bucket, String cosPath, byte[] bytes) {
        return new COSXMLUploadTask(service, bucket, cosPath, () -> bytes);
    }

    /**
     * uploadId is ignored here; the COS SDK uses it to resume an earlier multipart upload.
     */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        return new COSXMLUploadTask(service, bucket, cosPath, () -> COSXMLUploadTask.readFile(srcPath));
    }

    public COSXMLUploadTask upload(String bucket, String cosPath, Uri uri, String uploadId) {
        return new COSXMLUploadTask(service, bucket, cosPath, () -> COSXMLUploadTask.readUri(uri));
    }
}
