package com.velvovan.mvpcounter.app.base_path;

/**
 * @Des BasePathType
 */

public enum BasePathType {
    //目录
    QR_CODE_PIC_DIR,  //二维码图片
}
