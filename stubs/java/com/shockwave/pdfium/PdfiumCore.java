// Stand-in for com.shockwave.pdfium.PdfiumCore (pdfium-android, under the served android-pdf-viewer),
// written deliberately to shadow the served class of the same name (stubs are compiled after the AAR
// classes are unpacked into target/classes, so this class file replaces the AAR's). Reason: the
// served class is a thin wrapper over pdfium's native renderer (libjniPdfium), which can't load under
// Robolectric, so every document fails to open and the viewer stays empty. With this stand-in the
// served PDFView and the app's own code around it (util/PdfViewer) run unchanged. Plain Java, written
// from what PDFView/PdfFile call: it reads the page count and each page's MediaBox from an
// uncompressed PDF such as the bundled assets/guida.pdf, renders every page blank white, and reports
// no metadata, bookmarks or links.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfiumCore {
    private static final Pattern OBJ = Pattern.compile("\\d+\\s+\\d+\\s+obj(.*?)endobj", Pattern.DOTALL);
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

    /** Page sizes in points, per open document. */
    private static final Map<PdfDocument, List<Size>> pages = Collections.synchronizedMap(new WeakHashMap<>());

    private final int dpi;

    public PdfiumCore(Context context) {
        dpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = new FileInputStream(fd.getFileDescriptor());
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        String text = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) throw new IOException("File is not a PDF");
        List<Size> sizes = new ArrayList<>();
        Matcher obj = OBJ.matcher(text);
        while (obj.find()) {
            if (!PAGE.matcher(obj.group(1)).find()) continue;
            Matcher box = BOX.matcher(obj.group(1));
            sizes.add(box.find()
                    ? new Size(Math.round(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1))),
                    Math.round(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2))))
                    : new Size(612, 792));
        }
        if (sizes.isEmpty()) throw new IOException("No pages found");
        PdfDocument document = new PdfDocument();
        document.parcelFileDescriptor = fd;
        pages.put(document, sizes);
        return document;
    }

    public int getPageCount(PdfDocument doc) {
        return pages.get(doc).size();
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        doc.mNativePagesPtr.put(pageIndex, (long) pageIndex);
        return pageIndex;
    }

    /** Page size in pixels at the screen density, as the native call gives it. */
    public Size getPageSize(PdfDocument doc, int index) {
        Size points = pages.get(doc).get(index);
        return new Size(points.getWidth() * dpi / 72, points.getHeight() * dpi / 72);
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
    }

    public void closeDocument(PdfDocument doc) {
        pages.remove(doc);
        doc.mNativePagesPtr.clear();
        try {
            if (doc.parcelFileDescriptor != null) doc.parcelFileDescriptor.close();
        } catch (IOException ignored) {
        }
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return new ArrayList<>();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return new ArrayList<>();
    }

    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX,
                                 int sizeY, int rotate, RectF coords) {
        return new RectF();
    }
}
