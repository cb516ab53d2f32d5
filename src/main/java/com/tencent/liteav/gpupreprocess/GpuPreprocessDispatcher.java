/*
 * Sends one incoming texture frame to registered consumers in several pixel formats and buffer
 * kinds. Consumers are grouped by FrameSpec into a SpecPipeline. Each pipeline re-renders the
 * frame to its spec's size, rotation and mirror when they differ. It then dispatches the texture,
 * reads back RGBA, converts to the first needed YUV format on the GPU and derives the remaining
 * YUV formats on the CPU from that data. Each produced frame reaches both ByteBuffer and byte[]
 * consumers by copying between the two kinds. setGlContext must be called before process, since
 * dispatching uses the context and makes it current again after each callback.
 */
package com.tencent.liteav.gpupreprocess;

import android.opengl.GLES20;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.videobase.a.a.b;
import com.tencent.liteav.videobase.a.a.c;
import com.tencent.liteav.videobase.frame.PixelFrame;
import com.tencent.liteav.videobase.frame.f;
import com.tencent.liteav.videobase.frame.g_2;
import com.tencent.liteav.videobase.utils.OpenGlUtils;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Gpu预处理帧分发器，接收纹理帧，输出处理好的各种数据。
 */
public class GpuPreprocessDispatcher extends com.tencent.liteav.videobase.b.a {

    /**
     * Order sets priority: the first format here that has consumers is produced on the GPU and
     * later ones are derived from it on the CPU, while earlier ones are skipped because they have
     * no consumers.
     */
    private static final c[] supportedFormats;

    /**
     * Keyed by FrameSpec value equality, so consumers asking for the same width, height, rotation
     * and mirror share one pipeline and one render pass.
     */
    private final Map<FrameSpec, SpecPipeline> pipelines;
    private com.tencent.liteav.videobase.c.c   glContext;

    static {
        supportedFormats = new c[3];
        supportedFormats[0] = c.I420;
        supportedFormats[1] = c.NV21;
        supportedFormats[2] = c.NV12;
    }

    public GpuPreprocessDispatcher() {
        AppMethodBeat.i(132070);
        pipelines = new HashMap<>();
        AppMethodBeat.o(132070);
    }

    public void setGlContext(com.tencent.liteav.videobase.c.c glContext) {
        this.glContext = glContext;
    }

    @Override
    public void b() {
        AppMethodBeat.i(132082);
        // Frees pipeline resources but keeps pipelines and their consumers in the map, so a() can
        // start them again; renderer and processors are rebuilt lazily on the next frame.
        for (SpecPipeline pipeline : pipelines.values()) {
            pipeline.release();
        }
        AppMethodBeat.o(132082);
    }

    /**
     * 添加一个消费者，消费者通过Frame规格、Buffer类型、CPU图片格式和回调定义，不支持重复添加。
     */
    public void addConsumer(FrameSpec spec, b bufferType,
                            c pixelFormatType, int index, com.tencent.liteav.h.c callback) {
        AppMethodBeat.i(132074);
        SpecPipeline pipeline = pipelines.get(spec);
        if (null == pipeline) {
            // A new pipeline is started right away so its framePool exists before the first
            // process call.
            pipeline = new SpecPipeline(spec);
            pipeline.start();
            pipelines.put(spec, pipeline);
        }
        pipeline.addConsumer(bufferType, pixelFormatType, index, callback);
        AppMethodBeat.o(132074);
    }

    /**
     * 删除一个消费者，消费者通过序号和回调定义。
     *
     * @param consumer 消费者回调。
     */
    public void removeConsumer(int index, com.tencent.liteav.h.c consumer) {
        AppMethodBeat.i(132076);
        // Empty specs are collected first and removed in a second pass, because removing map
        // entries while iterating entrySet with for-each would throw
        // ConcurrentModificationException.
        List<FrameSpec> emptySpecs = new ArrayList<>();
        for (Map.Entry<FrameSpec, SpecPipeline> entry : pipelines.entrySet()) {
            // The index and callback pair is removed from every pipeline it appears in, not from
            // one spec only.
            entry.getValue().removeConsumer(index, consumer);
            if (!entry.getValue().hasConsumers()) {
                emptySpecs.add(entry.getKey());
            }
        }
        for (FrameSpec spec : emptySpecs) {
            SpecPipeline pipeline = pipelines.get(spec);
            if (null != pipeline) {
                pipeline.release();
            }
            pipelines.remove(spec);
        }
        AppMethodBeat.o(132076);
    }

    @Override
    public void a() {
        AppMethodBeat.i(132078);
        for (SpecPipeline pipeline : pipelines.values()) {
            // start does nothing for pipelines already started, so only released ones get a new
            // framePool.
            pipeline.start();
        }
        AppMethodBeat.o(132078);
    }

    /**
     * 处理纹理帧，向所有消费者回调特定格式的图片。
     *
     * @param timestamp 时间戳。
     * @param inputFrame 输入的纹理帧。
     */
    public void process(long timestamp, com.tencent.liteav.videobase.frame.c.a inputFrame) {
        AppMethodBeat.i(132080);
        for (SpecPipeline pipeline : pipelines.values()) {
            // Each pipeline renders and reads back on its own, so with N specs the same input is
            // processed N times.
            pipeline.process(timestamp, inputFrame);
        }
        AppMethodBeat.o(132080);
    }

    /**
     * Pairs a callback and index with the buffer kind it wants; the pixel format is the map key
     * the entry is stored under, not a field.
     */
    public static class ConsumerEntry {
        public final b bufferType;
        public final int     index;
        public final com.tencent.liteav.h.c callback;

        public ConsumerEntry(b bufferType,
                             int index, com.tencent.liteav.h.c callback) {
            this.bufferType = bufferType;
            this.index = index;
            this.callback = callback;
        }
    }

    /**
     * 单个输出规格所需的GPU预处理整合在一起。
     */
    public class SpecPipeline {
        private final FrameSpec spec;

        /**
         * Keeps a second start from replacing framePool; release sets it back to false.
         */
        private boolean started = false;

        // 渲染
        private g_2 renderer;
        // CPU格式转换
        private final Map<c, com.tencent.liteav.videobase.b.b> processors;
        // 消费者列表
        private final Map<c, List<ConsumerEntry>>
                                    consumers;

        /**
         * Quad and texture coordinates with no rotation or flip, used only for the GPU YUV
         * conversion; rotation and mirror are applied earlier by the renderer.
         */
        private final FloatBuffer    vertexBuffer;
        private final FloatBuffer    texCoordBuffer;
        private       f framePool;
        /**
         * Scratch buffer for YUV readbacks whose row count had to be rounded up.
         */
        private       ByteBuffer         readBuffer;

        private SpecPipeline(FrameSpec spec) {
            AppMethodBeat.i(132105);
            vertexBuffer = OpenGlUtils.createNormalCubeVerticesBuffer();
            texCoordBuffer = OpenGlUtils.createTextureCoordsBuffer(com.tencent.liteav.videobase.utils.f.NORMAL, false, false);
            this.spec = spec;
            consumers = new HashMap<>();
            processors = new HashMap<>();
            AppMethodBeat.o(132105);
        }

        public void start() {
            AppMethodBeat.i(132106);
            if (started) {
                AppMethodBeat.o(132106);
                return;
            }
            started = true;
            framePool = new f();
            AppMethodBeat.o(132106);
        }

        public void release() {
            AppMethodBeat.i(132113);
            for (com.tencent.liteav.videobase.b.b processor : processors.values()) {
                processor.b();
            }
            processors.clear();
            if (null != renderer) {
                renderer.a();
                renderer = null;
            }
            if (null != framePool) {
                framePool.b();
                framePool = null;
            }
            started = false;
            AppMethodBeat.o(132113);
        }

        public void process(long timestamp, com.tencent.liteav.videobase.frame.c.a inputFrame) {
            AppMethodBeat.i(132108);
            final com.tencent.liteav.videobase.frame.c.a frameToProcess;
            // Re-rendering is skipped only when the input already has the spec size and the spec
            // asks for no rotation and no mirror; then the caller's frame is used directly.
            if (inputFrame.f() != spec.width || inputFrame.g() != spec.height
                    || spec.rotation != com.tencent.liteav.videobase.utils.f.NORMAL || spec.mirror) {
                if (null == renderer) {
                    // Created once per pipeline at the spec size, which never changes, and freed
                    // in release.
                    renderer = new g_2(spec.width, spec.height);
                }
                // 渲染到与所需分辨率相同的纹理上
                PixelFrame inFrame = new PixelFrame();
                if (spec.rotation == com.tencent.liteav.videobase.utils.f.ROTATION_90
                        || spec.rotation == com.tencent.liteav.videobase.utils.f.ROTATION_270) {
                    // For 90 and 270 degree rotation the declared source width and height are
                    // swapped relative to the texture's own size.
                    inFrame.setWidth(inputFrame.g());
                    inFrame.setHeight(inputFrame.f());
                } else {
                    inFrame.setWidth(inputFrame.f());
                    inFrame.setHeight(inputFrame.g());
                }
                inFrame.setRotation(spec.rotation);
                inFrame.setMirrorHorizontal(spec.mirror);
                inFrame.setPixelBufferType(b.TEXTURE_2D);
                inFrame.setPixelFormatType(c.RGBA);
                inFrame.setTextureId(inputFrame.e());
                frameToProcess = a_4.a(spec.width, spec.height);
                // The output frame has exactly spec.width by spec.height, so every later stage can
                // rely on the spec size.
                renderer.a(inFrame, com.tencent.liteav.videobase.a.a.a_2.CENTER_CROP, frameToProcess);
            } else {
                frameToProcess = inputFrame;
            }

            dispatchFrame(timestamp, frameToProcess);
            // Only the rendered frame is passed back through a_4.a; the caller's input frame is
            // left untouched.
            if (frameToProcess != inputFrame) {
                // 由渲染产生的帧，需要释放掉
                a_4.a(frameToProcess);
            }
            AppMethodBeat.o(132108);
        }

        private void dispatchFrame(long timestamp, com.tencent.liteav.videobase.frame.c.a inputFrame) {
            AppMethodBeat.i(132111);
            // Taken from the frame being dispatched, which has the spec size whether it was
            // re-rendered or already matched.
            final int width = inputFrame.f();
            final int height = inputFrame.g();
            // 先抛出纹理
            PixelFrame frame = inputFrame.c().a(glContext.d());
            // Only consumers registered for this frame's format and buffer type receive it, and
            // the frame is released as soon as their callbacks return.
            dispatchToConsumers(frame, timestamp);
            frame.release();
            // 读回RGBA格式数据并抛出
            frame = obtainFrame(timestamp, inputFrame, c.RGBA);
            if (null != frame) {
                frame.release();
            }
            // 选择第一个有消费者的YUV格式
            int formatIdx = -1;
            // Example: consumers for NV12 and NV21 only give formatIdx 1, so NV21 is produced on
            // the GPU and NV12 is derived from its data.
            for (int i = 0; i < supportedFormats.length; i++) {
                if (consumers.containsKey(supportedFormats[i])) {
                    formatIdx = i;
                    break;
                }
            }
            // With no YUV consumer nothing is converted or allocated.
            if (formatIdx < 0) {
                AppMethodBeat.o(132111);
                return;
            }
            // 将纹理转换成该格式，读回像素数据并抛出
            com.tencent.liteav.videobase.frame.c.a processing = a_4.a(width, height);
            com.tencent.liteav.videobase.b.b processor = getProcessor(supportedFormats[formatIdx]);
            // The viewport must match the conversion target before drawing, since an earlier pass
            // may have left another size.
            OpenGlUtils.glViewport(0, 0, width, height);
            processor.a(inputFrame.e(), processing, vertexBuffer, texCoordBuffer);
            PixelFrame outFrame =
                    obtainFrame(timestamp, processing, supportedFormats[formatIdx]);
            // Keeps the GPU-converted frame after outFrame is reassigned in the loop, so its
            // format and data stay the source of every later conversion; it is released only after
            // the loop.
            PixelFrame rgbaFrame = outFrame;
            com.tencent.liteav.videobase.utils.a.a(outFrame);
            a_4.a(processing);
            // Source data comes from whichever buffer kind obtainFrame chose: the ByteBuffer when
            // any ByteBuffer consumer exists, otherwise the byte array.
            Object data = outFrame.getPixelBufferType() == b.BYTE_BUFFER ? outFrame.getBuffer() : outFrame.getData();
            // 基于该格式的数据转换其余YUV格式（BufferType: BYTE_BUFFER 或者 BYTE_ARRAY），转换完成后也复制到另一种Buffer形式回调。
            for (int i = formatIdx + 1; i < supportedFormats.length; i++) {
                int countByteBuffer = countConsumers(supportedFormats[i], b.BYTE_BUFFER);
                int countByteArray = countConsumers(supportedFormats[i], b.BYTE_ARRAY);
                // As in obtainFrame, ByteBuffer output is made when any consumer wants it and
                // copyBetweenBufferTypes then serves byte[] consumers; formats with no consumers
                // are skipped.
                if (countByteBuffer != 0) {
                    outFrame = framePool.a(width, height, b.BYTE_BUFFER, supportedFormats[i]);
                } else if (countByteArray != 0) {
                    outFrame = framePool.a(width, height, b.BYTE_ARRAY, supportedFormats[i]);
                } else {
                    continue;
                }
                OpenGlUtils.transformYuvFormat(rgbaFrame.getPixelFormatType(), data,
                        outFrame.getPixelFormatType(),
                        outFrame.getPixelBufferType() == b.BYTE_BUFFER ? outFrame.getBuffer() : outFrame.getData(),
                        width, height);
                dispatchToConsumers(outFrame, timestamp);
                copyBetweenBufferTypes(timestamp, outFrame, countByteBuffer, countByteArray);
                outFrame.release();
            }
            rgbaFrame.release();
            AppMethodBeat.o(132111);
        }

        private PixelFrame obtainFrame(long timestamp,
                                       com.tencent.liteav.videobase.frame.c.a inputFrame, c pixelFormatType) {
            AppMethodBeat.i(132114);
            final PixelFrame frame;
            // These counts decide both whether to read back at all and which buffer kind to read
            // into first.
            int countByteBuffer = countConsumers(pixelFormatType, b.BYTE_BUFFER);
            int countByteArray = countConsumers(pixelFormatType, b.BYTE_ARRAY);
            if (countByteBuffer == 0 && countByteArray == 0) {
                AppMethodBeat.o(132114);
                return null;
            }
            if (countByteBuffer != 0) {
                // BYTE_BUFFER优先转换
                frame = framePool.a(inputFrame.f(), inputFrame.g(), b.BYTE_BUFFER,
                        pixelFormatType);
                // One GPU readback per format; the other buffer kind is filled by a CPU copy
                // below.
                readPixels(pixelFormatType, inputFrame, frame.getBuffer());
            } else {
                frame = framePool.a(inputFrame.f(), inputFrame.g(), b.BYTE_ARRAY,
                        pixelFormatType);
                readPixels(pixelFormatType, inputFrame, frame.getData());
            }
            // 向消费者回调
            dispatchToConsumers(frame, timestamp);
            // 复制到另一种Buffer形式
            copyBetweenBufferTypes(timestamp, frame, countByteBuffer, countByteArray);
            AppMethodBeat.o(132114);
            // The returned frame is still held, and the caller must release it.
            return frame;
        }

        private void copyBetweenBufferTypes(long timestamp, PixelFrame frame,
                                            int countByteBuffer, int countByteArray) {
            AppMethodBeat.i(132115);
            PixelFrame copyFrame;
            // Copies into the buffer kind the frame does not already use, and only when a consumer
            // of that kind exists; frames of any other buffer type are not copied.
            if (frame.getPixelBufferType() == b.BYTE_BUFFER) {
                if (countByteArray != 0) {
                    // 将BYTE_BUFFER转换成BYTE_ARRAY
                    copyFrame = framePool.a(frame.getWidth(), frame.getHeight(),
                            b.BYTE_ARRAY, frame.getPixelFormatType());
                    OpenGlUtils.copyDataFromByteBufferToByteArray(frame.getBuffer(), copyFrame.getData(),
                            copyFrame.getData().length);
                    dispatchToConsumers(copyFrame, timestamp);
                    copyFrame.release();
                }
            } else if (frame.getPixelBufferType() == b.BYTE_ARRAY) {
                if (countByteBuffer != 0) {
                    // 将BYTE_ARRAY转换成BYTE_BUFFER
                    copyFrame = framePool.a(frame.getWidth(), frame.getHeight(),
                            b.BYTE_BUFFER, frame.getPixelFormatType());
                    OpenGlUtils.copyDataFromByteArrayToByteBuffer(frame.getData(), copyFrame.getBuffer(),
                            frame.getData().length);
                    dispatchToConsumers(copyFrame, timestamp);
                    copyFrame.release();
                }
            }
            AppMethodBeat.o(132115);
        }

        private void readPixels(c pixelFormatType,
                                com.tencent.liteav.videobase.frame.c.a inputFrame, Object out) {
            AppMethodBeat.i(132116);
            // The spec size is also the size of every frame passed here, because dispatchFrame
            // only works on frames of that size.
            final int width = spec.width;
            final int height = spec.height;
            inputFrame.a();
            if (pixelFormatType == c.RGBA) {
                // 直接从纹理读取像素数据
                OpenGlUtils.readPixels(0, 0, width, height, out);
            } else {
                // YUV数据大小为 width * height * 3 / 2 字节，按每像素4字节的RGBA读取时需要 height * 3 / 8 行
                if (height % 8 == 0) {
                    // For height 720 this reads 3*720/8 = 270 rows of 4-byte pixels, width*1080
                    // bytes, exactly width*720*3/2, straight into out.
                    OpenGlUtils.readPixels(0, 0, width, (3 * height             ) / 8, out);
                } else {
                    // 行数向上取整，先读到临时Buffer中
                    int rows = (3 * height + 7) / 8;
                    // Sized on first use from the spec width and the rounded row count, then
                    // reused for later frames.
                    if (null == readBuffer) {
                        readBuffer = ByteBuffer.allocateDirect(width * rows * 4);
                    }
                    // For height 100: rows = (300+7)/8 = 38, so 152*width bytes are read while
                    // only 150*width are YUV; reading into readBuffer and copying just the needed
                    // bytes keeps out from being overrun.
                    OpenGlUtils.readPixels(0, 0, spec.width, rows, readBuffer);
                    // 只拷贝所需大小的YUV数据
                    if (out instanceof ByteBuffer) {
                        OpenGlUtils.copyDataFromByteBufferToByteBuffer(readBuffer,
                                (ByteBuffer) out, width * height * 3 / 2);
                    } else {
                        OpenGlUtils.copyDataFromByteBufferToByteArray(readBuffer,
                                (byte[]) out, width * height * 3 / 2);
                    }
                }
            }
            AppMethodBeat.o(132116);
        }

        private void dispatchToConsumers(PixelFrame frame, long timestamp) {
            AppMethodBeat.i(132117);
            List<ConsumerEntry> consumers = this.consumers.get(frame.getPixelFormatType());
            if (null == consumers || consumers.isEmpty()) {
                AppMethodBeat.o(132117);
                return;
            }
            // 切换外部EGLContext之前，等待所有GLCMD完成
            GLES20.glFinish();
            // The timestamp is written once on the shared frame; each matching consumer then gets
            // the same frame object in registration order.
            frame.setTimestamp(timestamp);
            for (ConsumerEntry consumer : consumers) {
                if (consumer.bufferType != frame.getPixelBufferType()) {
                    continue;
                }
                consumer.callback.a(consumer.index, frame);
                // 重新切换回内部的GLContext
                if (glContext != null) {
                    try {
                        glContext.a();
                    } catch (com.tencent.liteav.videobase.c.d e) {
                        TXCLog.e("GPUPreprocessResultDispatcher", "switch GLContext back failed.", e);
                    }
                }
            }
            AppMethodBeat.o(132117);
        }

        public boolean hasConsumers() {
            AppMethodBeat.i(132112);
            // An empty list only exists briefly inside addConsumer, and removeConsumer drops lists
            // it empties, so a non-empty map means at least one consumer remains.
            boolean bHasConsumers = !consumers.isEmpty();
            AppMethodBeat.o(132112);
            return bHasConsumers;
        }

        private int countConsumers(c pixelFormatType, b bufferType) {
            AppMethodBeat.i(132118);
            int counter = 0;
            // A format with no list counts as 0.
            List<ConsumerEntry> consumers = this.consumers.get(pixelFormatType);
            if (null != consumers) {
                for (ConsumerEntry consumer : consumers) {
                    if (consumer.bufferType == bufferType) {
                        ++counter;
                    }
                }
            }
            AppMethodBeat.o(132118);
            return counter;
        }

        public void addConsumer(b bufferType, c pixelFormatType, int index, com.tencent.liteav.h.c callback) {
            AppMethodBeat.i(132119);
            List<ConsumerEntry> consumers = this.consumers.get(pixelFormatType);
            if (null == consumers) {
                consumers = new ArrayList<>();
                this.consumers.put(pixelFormatType, consumers);
            }
            // Duplicates are judged by index and callback identity within this format only: the
            // same pair may be registered under another format, and a repeat with a different
            // buffer type is ignored.
            for (ConsumerEntry consumer : consumers) {
                // 检测是否已经存在
                if (consumer.index == index && consumer.callback == callback) {
                    TXCLog.w("GPUPreprocessResultDispatcher", "%d already registered!");
                    AppMethodBeat.o(132119);
                    return;
                }
            }
            consumers.add(new ConsumerEntry(bufferType, index, callback));
            AppMethodBeat.o(132119);
        }

        public void removeConsumer(int index, com.tencent.liteav.h.c callback) {
            AppMethodBeat.i(132120);
            // Removes at most the first matching entry in each format list and then drops lists
            // left empty; the break right after remove stops the for-each from continuing over the
            // changed list.
            Iterator<Map.Entry<c, List<ConsumerEntry>>> it = consumers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<c, List<ConsumerEntry>> entry = it.next();
                for (ConsumerEntry consumer : entry.getValue()) {
                    if (consumer.index == index && consumer.callback == callback) {
                        entry.getValue().remove(consumer);
                        break;
                    }
                }
                // 顺带清理一下空的
                if (entry.getValue().isEmpty()) {
                    it.remove();
                }
            }
            AppMethodBeat.o(132120);
        }

        private com.tencent.liteav.videobase.b.b getProcessor(c pixelFormatType) {
            AppMethodBeat.i(132122);
            com.tencent.liteav.videobase.b.b processor = processors.get(pixelFormatType);
            if (null == processor) {
                // A processor is built once per format, set to the spec size and cached until
                // release.
                switch (pixelFormatType) {
                    case I420:
                        processor = new com.tencent.liteav.videobase.g.e();
                        break;
                    case NV12:
                        processor = new com.tencent.liteav.videobase.g.f();
                        break;
                    case NV21:
                        processor = new com.tencent.liteav.videobase.g.g_2();
                        break;
                    default:
                        break;
                }
                processor.a((com.tencent.liteav.videobase.frame.c) null);
                processor.a(spec.width, spec.height);
                processors.put(pixelFormatType, processor);
            }
            AppMethodBeat.o(132122);
            return processor;
        }
    }
}
