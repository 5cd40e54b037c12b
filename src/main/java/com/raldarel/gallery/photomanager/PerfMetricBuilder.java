/*
 * Message holding application info, trace, network request, gauge and transport parts, with one
 * presence bit per settable part in bitField0_. Static setters store a part and OR in its bit, and
 * the has and is methods read those bits. Getters fall back to each type's default instance, so
 * they never return null. dynamicMethod maps MessageOperation ordinals to a new instance, a
 * builder, the shared default instance, schema data or the shared parser.
 */
package com.raldarel.gallery.photomanager;

public final class PerfMetricBuilder extends GeneratedMessageBase
implements PlayerControls {
    public static final int APPLICATION_INFO_FIELD_NUMBER = 1;
    public static final int GAUGE_METRIC_FIELD_NUMBER = 4;
    public static final int NETWORK_REQUEST_METRIC_FIELD_NUMBER = 3;
    public static final int TRACE_METRIC_FIELD_NUMBER = 2;
    public static final int TRANSPORT_INFO_FIELD_NUMBER = 5;
    /**
     * Presence bits differ from the field numbers: 1 applicationInfo_, 2 traceMetric_, 4
     * networkRequestMetric_, 8 gaugeMetric_. Setters only OR bits in, so a set bit stays set.
     */
    private int bitField0_;
    private AppInfoMessage applicationInfo_;
    private DeviceInfo traceMetric_;
    private NetworkRequest2 networkRequestMetric_;
    private GaugeMetric gaugeMetric_;
    private TransportInfoMessage transportInfo_;
    private static final PerfMetricBuilder DEFAULT_INSTANCE;
    /**
     * Built on the first request for ordinal 6. The field is volatile so that the double-checked
     * lock in dynamicMethod publishes a fully built parser.
     */
    private static volatile Placeholder PARSER;

    static {
        DEFAULT_INSTANCE = new PerfMetricBuilder();
        GeneratedMessageBase.registerDefaultInstance(PerfMetricBuilder.class, DEFAULT_INSTANCE);
    }

    public static PerfMetricBuilder getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final GaugeMetric getMediaSource() {
        if (this.gaugeMetric_ == null) {
            return GaugeMetric.getDefaultInstance();
        }
        return this.gaugeMetric_;
    }

    public static void setGaugeMetric(PerfMetricBuilder p, GaugeMetric v) {
        // getClass() throws NullPointerException for a null value before any field or bit changes.
        v.getClass();
        p.gaugeMetric_ = v;
        // Example: from bitField0_ 1 (application info set), this gives 9, so isPlaying then
        // reports true.
        p.bitField0_ = p.bitField0_ | 8;
    }

    public final AppInfoMessage getApplicationInfo() {
        if (this.applicationInfo_ == null) {
            return AppInfoMessage.getDefaultInstance();
        }
        return this.applicationInfo_;
    }

    public static void setApplicationInfo(PerfMetricBuilder p, AppInfoMessage v) {
        p.applicationInfo_ = v;
        p.bitField0_ = p.bitField0_ | 1;
    }

    @Override
    public final DeviceInfo getRenderer() {
        if (this.traceMetric_ == null) {
            return DeviceInfo.getDefaultInstance();
        }
        return this.traceMetric_;
    }

    public static void setTraceMetric(PerfMetricBuilder p, DeviceInfo v) {
        v.getClass();
        p.traceMetric_ = v;
        p.bitField0_ = p.bitField0_ | 2;
    }

    @Override
    public final NetworkRequest2 getTrackSelector() {
        if (this.networkRequestMetric_ == null) {
            return NetworkRequest2.getDefaultInstance();
        }
        return this.networkRequestMetric_;
    }

    public static void setNetworkRequestMetric(PerfMetricBuilder p, NetworkRequest2 v) {
        v.getClass();
        p.networkRequestMetric_ = v;
        p.bitField0_ = p.bitField0_ | 4;
    }

    public final boolean hasApplicationInfo() {
        boolean result = ((this.bitField0_ & 1) == 0) ? false : true;
        return result;
    }

    @Override
    public final boolean isPrepared() {
        // Reads bit 2, which setTraceMetric sets.
        boolean result = ((this.bitField0_ & 2) == 0) ? false : true;
        return result;
    }

    @Override
    public final boolean isBuffering() {
        // Reads bit 4, which setNetworkRequestMetric sets.
        boolean result = ((this.bitField0_ & 4) == 0) ? false : true;
        return result;
    }

    @Override
    public final boolean isPlaying() {
        // Reads bit 8, which setGaugeMetric sets.
        boolean result = ((this.bitField0_ & 8) == 0) ? false : true;
        return result;
    }

    public static DelegatingController newBuilder() {
        // The builder comes from the default instance and is cast to DelegatingController, the
        // same type dynamicMethod creates for ordinal 4.
        return (DelegatingController)DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(MessageOperation method) {
        // Dispatch uses the enum's declaration order, so reordering MessageOperation constants
        // changes which branch each operation reaches. Ordinals not listed throw
        // UnsupportedOperationException.
        switch (method.ordinal()) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 3: {
                return new PerfMetricBuilder();
            }
            case 4: {
                return new DelegatingController();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Private field names in declaration order, starting with the presence word,
                // passed along with the default instance.
                Object[] objectArray = new Object[]{"bitField0_", "applicationInfo_", "traceMetric_", "networkRequestMetric_", "gaugeMetric_", "transportInfo_"};
                PerfMetricBuilder perfMetricBuilder = DEFAULT_INSTANCE;
                return new RawSchemaInfo(perfMetricBuilder, "", objectArray);
            }
            case 6: {
                // The unsynchronized read handles the common case. The second read under the class
                // lock keeps two threads from each creating a parser.
                Placeholder parser = PARSER;
                if (parser == null) {
                    synchronized (PerfMetricBuilder.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new MessageParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
    }
}
