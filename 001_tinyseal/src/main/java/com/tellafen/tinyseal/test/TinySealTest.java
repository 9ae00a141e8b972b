/*
 * Renders seal types and decorators to image files through TinySealIO so the output can be checked
 * by eye. No test asserts anything, so a test fails only when rendering or file I/O throws. Each
 * test builds a seal, sometimes adjusts fonts, colours or size, may wrap it in a decorator, and
 * then writes it. Input pictures such as logos must already exist under the seal directory, and
 * every output file is written to disk.
 */
package com.tellafen.tinyseal.test;

import com.tellafen.tinyseal.TinySealIO;
import com.tellafen.tinyseal.decorator.sealed.SealedTinySealDecorator;
import com.tellafen.tinyseal.decorator.verify.AlternateVerifiedTinySealDecorator;
import com.tellafen.tinyseal.decorator.verify.MarkVerifiedTinySealDecorator;
import com.tellafen.tinyseal.decorator.verify.VerifiedTinySealDecorator;
import com.tellafen.tinyseal.decorator.watermark.TextWaterMarkTinySealDecorator;
import com.tellafen.tinyseal.logo.PentagonTinySealLogo;
import com.tellafen.tinyseal.logo.PictureTinySealLogo;
import com.tellafen.tinyseal.seal.CircleTinySeal;
import com.tellafen.tinyseal.seal.PictureTinySeal;
import com.tellafen.tinyseal.seal.RectTinySeal;
import com.tellafen.tinyseal.seal.WapTinySeal;

import java.awt.Color;
import java.awt.Font;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import junit.framework.TestCase;

public class TinySealTest extends TestCase {

    /**
     * Ends with a separator so file names can be appended directly. Several tests spell out the
     * same directory literally, so moving it means editing both.
     */
    private final static String sealPath = "c:\\seal\\";

    public void testCircleTinySeal() throws Exception {
        // The names grow from one character to many to show how the seal text copes with each
        // length. Each name is written twice, once per format.
        String[] names = { "章", "签章", "我签章", "电子签章", "CA电子签章",
                "蓝山数码电子签章", "蓝山数码集团电子签章", "蓝山数码集团服务中心电子签章" };
        for (int i = 0; i < names.length; i++) {

            CircleTinySeal a = new CircleTinySeal(names[i],
                    new PictureTinySealLogo(sealPath + "3.gif"), "专用章");

            TinySealIO.write(a, new FileOutputStream(sealPath + names[i]
                    + ".gif"));

            // Reuses the same seal object and only switches its format, so the second write for
            // each name comes out as JPEG.
            a.setFormat("jpg");
            TinySealIO.write(a, new FileOutputStream(sealPath + names[i]
                    + ".jpg"));
        }

        // Fonts and border widths are set by hand for each size rather than derived from it. That
        // gives 10-point text and border 5 at 100 pixels, 20 and 6 at 150, and 45 and 14 at 400.
        CircleTinySeal a = new CircleTinySeal("蓝山数码集团服务中心电子签章",
                new PictureTinySealLogo(sealPath + "3.gif"), "专用章", "gif", 100,
                100);

        a.setNameFont(new Font("幼圆", Font.BOLD, 10));
        a.setSubNameFont(new Font("幼圆", Font.BOLD, 10));
        a.setCircleBorderWidth(5);
        TinySealIO.write(a, new FileOutputStream(sealPath + "c-size100.gif"));

        a = new CircleTinySeal("蓝山数码集团服务中心电子签章",
                new PictureTinySealLogo(sealPath + "3.gif"), "专用章", "gif", 150,
                150);

        a.setNameFont(new Font("幼圆", Font.BOLD, 20));
        a.setSubNameFont(new Font("幼圆", Font.BOLD, 20));
        a.setCircleBorderWidth(6);
        a.setCircleNameDist(6);
        TinySealIO.write(a, new FileOutputStream(sealPath + "c-size150.gif"));

        a = new CircleTinySeal("蓝山数码集团服务中心电子签章",
                new PictureTinySealLogo(sealPath + "3.gif"), "专用章", "gif", 400,
                400);

        a.setNameFont(new Font("幼圆", Font.BOLD, 45));
        a.setSubNameFont(new Font("幼圆", Font.BOLD, 45));
        a.setCircleBorderWidth(14);
        a.setCircleNameDist(10);
        TinySealIO.write(a, new FileOutputStream(sealPath + "c-size400.gif"));

    }

    public void testMarkVerify() throws Exception {
        CircleTinySeal a = new CircleTinySeal("蓝山数码集团服务中心电子签章",
                new PictureTinySealLogo(sealPath + "3.gif"), "专用章");
        // One decorator is written three times, changing only the verify result. The results are
        // plain strings and are spelled exactly as the decorators are given them here.
        VerifiedTinySealDecorator d = new MarkVerifiedTinySealDecorator(a);
        d.setVerifyResult("Valid");
        TinySealIO.write(d,
                new FileOutputStream(sealPath + "MarkVerifyValid.gif"));
        d.setVerifyResult("Unknow");
        TinySealIO.write(d,
                new FileOutputStream(sealPath + "MarkVerifyUnknow.gif"));
        d.setVerifyResult("InValid");
        TinySealIO.write(d,
                new FileOutputStream(sealPath + "MarkVerifyInValid.gif"));

    }

    public void testAlternateVerify() throws Exception {
        CircleTinySeal a = new CircleTinySeal("蓝山数码集团服务中心电子签章",
                new PictureTinySealLogo(sealPath + "3.gif"), "专用章");
        // Separate seals are supplied for the invalid case (gray) and the unknown case (blue).
        // None is set for "Valid", which is written with only the wrapped seal a configured.
        AlternateVerifiedTinySealDecorator d = new AlternateVerifiedTinySealDecorator(
                a);

        CircleTinySeal b = new CircleTinySeal("蓝山数码集团服务中心电子签章",
                new PictureTinySealLogo(sealPath + "3.gif"), "专用章");
        b.setNameColor(Color.GRAY);
        b.setCircleBorderColor(Color.GRAY);
        b.setSubNameColor(Color.GRAY);
        d.setInValidSeal(b);

        CircleTinySeal c = new CircleTinySeal("蓝山数码集团服务中心电子签章",
                new PictureTinySealLogo(sealPath + "3.gif"), "专用章");
        c.setNameColor(Color.BLUE);
        c.setCircleBorderColor(Color.BLUE);
        c.setSubNameColor(Color.BLUE);
        d.setUnknowSeal(c);

        d.setVerifyResult("Valid");
        TinySealIO.write(d, new FileOutputStream(sealPath
                + "ColorVerifyValid.gif"));
        d.setVerifyResult("Unknow");
        TinySealIO.write(d, new FileOutputStream(sealPath
                + "ColorVerifyUnknow.gif"));
        d.setVerifyResult("InValid");
        TinySealIO.write(d, new FileOutputStream(sealPath
                + "ColorVerifyInValid.gif"));

    }

    
    public void testWapTinySeal() throws Exception{
        
        // The seal is built from a JPEG picture read through TinySealIO and written as JPEG.
        WapTinySeal a = new WapTinySeal("jpg",
                TinySealIO.readFromJpg(new FileInputStream("C:\\seal\\logo.jpg")));
        TinySealIO.write(a, new FileOutputStream("C:\\seal\\wapper1.jpg"));
       
        
        // Passes the verify result in the constructor instead of calling setVerifyResult.
        TinySealIO.write(new MarkVerifiedTinySealDecorator(a,"InValid"), new FileOutputStream("C:\\seal\\wapper2.jpg"));
        
    }
    
    public void testRectSeal() throws Exception{
        
        // Each text is written with the one-argument constructor and again with false as the
        // second argument, so the two forms can be compared.
        RectTinySeal s=new RectTinySeal("蓝山数码集团服务中心电子签章");
        TinySealIO.write(s, new FileOutputStream("C:\\seal\\rect1.gif"));
        
        s=new RectTinySeal("验证通过");
        TinySealIO.write(s, new FileOutputStream("C:\\seal\\rect2.gif"));
        
        s=new RectTinySeal("蓝山数码集团服务中心电子签章",false);
        TinySealIO.write(s, new FileOutputStream("C:\\seal\\rect3.gif"));
        
        s=new RectTinySeal("验证通过",false);
        TinySealIO.write(s, new FileOutputStream("C:\\seal\\rect4.gif"));
        s=new RectTinySeal("王小明章",false);
        // A null family name makes AWT fall back to its default logical font, so only the bold
        // style and 45-point size are fixed.
        s.setNameFont(new Font(null,Font.BOLD,45));
        TinySealIO.write(s, new FileOutputStream("C:\\seal\\rect5.gif"));
       
    }
    
    
    public void testSealedSeal() throws Exception{
        
        
        
        CircleTinySeal a = new CircleTinySeal("蓝山数码集团服务中心电子签章",
                new PictureTinySealLogo(sealPath + "2.gif"), "专用章");
        
        // All three colours are set to the same light gray so the overlaid rectangle stands out.
        a.setNameColor(new Color(200,200,200));
        a.setCircleBorderColor(new Color(200,200,200));
        a.setSubNameColor(new Color(200,200,200));
        
        
        RectTinySeal r=new RectTinySeal("无法验证");
        // r is passed as the second argument, so the decorator combines it with the circle seal a,
        // scaled to 0.8.
        SealedTinySealDecorator s=new SealedTinySealDecorator(a,r);
        s.setScale(0.8f);
        
        // The position uses integer division on the seal's size. For a seal 200 pixels square this
        // gives X = 140 and Y = 40.
        s.setX(a.getWidth()/2+40);
        s.setY(a.getHeight()/5);
        s.setAngle(45);
        
        TinySealIO.write(s, new FileOutputStream("C:\\seal\\sealed1.jpg"));
        
        
    }
    
    public void testLogoSeal()throws Exception{
        // The logos come from the logo subdirectory, and each output uses a different logo with
        // the same sub-name.
        CircleTinySeal a = new CircleTinySeal("蓝山数码集团服务中心电子签章",
                new PictureTinySealLogo(sealPath + "logo\\Data_10.gif"), "专用章");
        TinySealIO.write(a, new FileOutputStream("C:\\seal\\logoseal1.jpg"));
        
        
        a = new CircleTinySeal("北京奥运会",
                new PictureTinySealLogo(sealPath + "logo\\Data_41.gif"), "专用章");
        TinySealIO.write(a, new FileOutputStream("C:\\seal\\logoseal2.jpg"));
        
        a = new CircleTinySeal("中国人民工商银行",
                new PictureTinySealLogo(sealPath + "logo\\Data_47.gif"), "专用章");
        TinySealIO.write(a, new FileOutputStream("C:\\seal\\logoseal3.jpg"));
        
        a = new CircleTinySeal("蓝山数码集团服务中心",
                new PictureTinySealLogo(sealPath + "logo\\logo2.gif"), "专用章");
        TinySealIO.write(a, new FileOutputStream("C:\\seal\\logoseal4.jpg"));
        
    }

    public void testPentagonSeal() throws Exception{
        
        
        CircleTinySeal a = new CircleTinySeal("蓝山数码集团服务中心",
                new PentagonTinySealLogo( ), "演示章");
        
        // The width is taken from the seal's current default rather than a fixed number, so it
        // follows any change to that default.
        a.setCircleBorderWidth(a.getCircleBorderWidth()-2);
        TinySealIO.write(a, new FileOutputStream("C:\\seal\\pentagonseal.gif"));
        
        
    }
    
    public void testWaterMarkSeal() throws Exception{
        PentagonTinySealLogo p=new PentagonTinySealLogo();
        
      
        // The circle seal with the pentagon logo is wrapped in a watermark decorator carrying the
        // given text, then drawn in gray.
        TextWaterMarkTinySealDecorator a = new TextWaterMarkTinySealDecorator(
                new CircleTinySeal("蓝山数码集团服务中心",
                        p, "专用章"),"蓝山数码");
        a.setTextColor(Color.GRAY);
        
        
        TinySealIO.write(a, new FileOutputStream("C:\\seal\\wm1.jpg"));
        

        
    }
    
    public void testPictureSeal()throws Exception{
        // Unlike the other tests, this one reads its picture from the drive root rather than
        // sealPath and also writes its output there.
        MarkVerifiedTinySealDecorator m=new MarkVerifiedTinySealDecorator(new PictureTinySeal("c:\\seal.gif"));
        m.setVerifyResult("InValid");
        TinySealIO.write(m, new FileOutputStream("C:\\seal1.gif"));
    }
}
