/*
 * Gathers many small, unrelated implementations in one class, and a kind number set at
 * construction selects behavior where a method serves more than one role, as getInstance and
 * writeTo do. Static helpers compute calendar ranges for day, week and month periods and sum timed
 * amounts inside them. Others convert a preference map to and from a protobuf message, choose an
 * AEAD primitive from a key's class, read protobuf unknown fields and build wrapped field values.
 * Many instance methods are short adapters that return fixed values, pass their argument through
 * or create library objects such as a scheduled timer executor.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Path;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import kotlin.collections.CollectionsKt;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class MultiFactory implements SharedResourceFactory, ByteRangeCopier, StatusCodeMarshaller, MenuPresenter.Callback, EngineFactory, KeyChecker, PrimitiveFactory, StreamCompressor, FlushHandler, IndexedConsumer, ExecutorComponentFactory, MessageWriter, StreamDecompressor, StringMarshaller {

    public static final MultiFactory FIRST_KIND = new MultiFactory(1);
    public static final MultiFactory THIRD_KIND = new MultiFactory(3);
    public static final MultiFactory FIFTH_KIND = new MultiFactory(5);
    public static MultiFactory sharedInstance;
    /**
     * The two-argument and FactoryOptions constructors fix it at 9 and 14, and the int constructor
     * takes it directly; getInstance tests for 26 and writeTo for 10.
     */
    public final int kind;

    public MultiFactory(ValueBound first, ValueBound second) {
        this.kind = 9;
        float tolerance = 0.0F;
        if (!(0.0F <= tolerance)) {
            LambdaHelper.failCheck();
            throw null;
        }
    }

    public MultiFactory(FactoryOptions options) {
        this.kind = 14;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public MultiFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Returns the start-inclusive, end-exclusive epoch-millisecond range of a day, a Monday-based
     * week or a calendar month, picked by ordinal 0, 1 or 2 and computed in the default time zone.
     * periodsAgo is added as-is, so 0 selects the current period and -1 the one before; on a
     * Wednesday the week case backs up 2 days to Monday, and -1 then moves the start back another
     * 7 days.
     */
    public static RangePair periodRange(PeriodType period, int periodsAgo) {
        long nowMillis = System.currentTimeMillis();
        long startMillis;
        long endMillis;
        switch (period.ordinal()) {
            case 0:
                long todayMillis = startOfDay(nowMillis);
                startMillis = addDays(periodsAgo, todayMillis);
                // Ends come from calendar arithmetic rather than fixed millisecond counts, so
                // months of 28 to 31 days and daylight-saving days get their real lengths.
                endMillis = addDays(1, startMillis);
                break;

            case 1:
                Calendar weekStart = Calendar.getInstance();
                weekStart.setTimeInMillis(startOfDay(nowMillis));
                int dow = weekStart.get(Calendar.DAY_OF_WEEK);
                // Counts days back to Monday; Sunday is the last day of the week, so it gives 6
                // rather than 0.
                int daysFromMonday = dow == Calendar.SUNDAY ? 6 :
                        dow == Calendar.MONDAY ? 0 :
                                dow == Calendar.TUESDAY ? 1 :
                                        dow == Calendar.WEDNESDAY ? 2 :
                                                dow == Calendar.THURSDAY ? 3 :
                                                        dow == Calendar.FRIDAY ? 4 : 5;

                weekStart.add(Calendar.DAY_OF_MONTH, -daysFromMonday);
                long mondayMillis = weekStart.getTimeInMillis();

                startMillis = addDays(periodsAgo * 7, mondayMillis);
                endMillis = addDays(7, startMillis);
                break;

            case 2:
                Calendar monthStart = Calendar.getInstance();
                monthStart.setTimeInMillis(nowMillis);
                monthStart.set(Calendar.DAY_OF_MONTH, 1);
                monthStart.set(Calendar.HOUR_OF_DAY, 0);
                monthStart.set(Calendar.MINUTE, 0);
                monthStart.set(Calendar.SECOND, 0);
                monthStart.set(Calendar.MILLISECOND, 0);
                long currentMonthStart = monthStart.getTimeInMillis();

                Calendar offsetCal = Calendar.getInstance();
                offsetCal.setTimeInMillis(currentMonthStart);
                offsetCal.add(Calendar.MONTH, periodsAgo);
                long periodStart = offsetCal.getTimeInMillis();

                startMillis = periodStart;
                Calendar nextMonth = Calendar.getInstance();
                nextMonth.setTimeInMillis(periodStart);
                nextMonth.add(Calendar.MONTH, 1);
                endMillis = nextMonth.getTimeInMillis();
                break;

            default:
                // An ordinal above 2 is reported through LambdaHelper and null is returned instead
                // of a range.
                LambdaHelper.noBranchMatched();
                return null;
        }

        return new RangePair(startMillis, endMillis);
    }

    /**
     * Shifts by calendar days in the default zone, so across a daylight-saving change one day can
     * be 23 or 25 hours.
     */
    public static long addDays(int days, long epochMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(epochMillis);
        cal.add(Calendar.DAY_OF_MONTH, days);
        return cal.getTimeInMillis();
    }

    /**
     * Truncates to local midnight of the same calendar day.
     */
    public static long startOfDay(long epochMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(epochMillis);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Each record must be a TimedAmount. The range is half-open, so a record at exactly
     * endExclusive belongs to the next period, and an empty list or no match gives 0.0. For
     * example, timestamps 10, 20 and 30 with range 10 to 30 add only the first two amounts.
     */
    public static double sumInRange(ArrayList records, long startInclusive, long endExclusive) {
        ArrayList matching = new ArrayList();
        Iterator iterator = records.iterator();
        while (iterator.hasNext()) {
            Object record = iterator.next();
            long timestamp = ((TimedAmount) record).timestamp;
            if (timestamp >= startInclusive && timestamp < endExclusive) {
                matching.add(record);
            }
        }
        double total = 0.0;
        Iterator iterator2 = matching.iterator();
        while (iterator2.hasNext()) {
            Object record = iterator2.next();
            total += ((TimedAmount) record).amount;
        }
        return total;
    }

    /**
     * Builds one PreferencesProto from every entry, choosing the value field by the value's
     * runtime class, then writes it through a CodedWriter sized to the message. A value of an
     * unsupported class goes to Failures.raise, and the method returns before anything is written
     * to output.
     */
    public static void writePreferences(Object value, OutputSink output) throws IOException {
        PreferenceMap prefs = (PreferenceMap) value;
        Set set = prefs.asMap().entrySet();
        ProtoBuilder preferencesBuilder = PreferencesProto.newBuilder();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            PreferenceKey key = (PreferenceKey) entry.getKey();
            Object entryValue = entry.getValue();
            String name = key.name;
            PreferenceValue valueProto;


            if (entryValue instanceof Boolean) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                boolean boolValue = ((Boolean) entryValue).booleanValue();
                // Every change to a builder's instance is preceded by copyOnWrite; keep that
                // pairing when adding a type.
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setBoolean(boolValue);
                valueProto = (PreferenceValue) valueBuilder.build();
            } else if (entryValue instanceof Float) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                float floatValue = ((Number) entryValue).floatValue();
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setFloat(floatValue);
                valueProto = (PreferenceValue) valueBuilder.build();
            } else if (entryValue instanceof Double) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                double doubleValue = ((Number) entryValue).doubleValue();
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setDouble(doubleValue);
                valueProto = (PreferenceValue) valueBuilder.build();
            } else if (entryValue instanceof Integer) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                int intValue = ((Number) entryValue).intValue();
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setInteger(intValue);
                valueProto = (PreferenceValue) valueBuilder.build();
            } else if (entryValue instanceof Long) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                long longValue = ((Number) entryValue).longValue();
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setLong(longValue);
                valueProto = (PreferenceValue) valueBuilder.build();
            } else if (entryValue instanceof String) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                String stringValue = (String) entryValue;
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setString(stringValue);
                valueProto = (PreferenceValue) valueBuilder.build();
            } else if (entryValue instanceof Set) {
                // Wrap the strings in a string-set message first

                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                ProtoBuilder stringSetBuilder = StringSetProto.newBuilder();

                Set stringSet = (Set) entryValue;
                stringSetBuilder.copyOnWrite();
                ((StringSetProto) stringSetBuilder.instance).addAllStrings(stringSet);

                StringSetProto builtStringSet = (StringSetProto) stringSetBuilder.build();

                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setStringSet(builtStringSet);
                valueProto = (PreferenceValue) valueBuilder.build();
            } else {
                if (!(entryValue instanceof byte[])) {
                    Failures.raise("PreferencesSerializer does not support type: ".concat(entryValue.getClass().getName()));
                    return;
                } else {
                    ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                    byte[] bytes2 = (byte[]) entryValue;
                    ByteBlock bytestring = ByteBlock.copyFrom(bytes2, 0, bytes2.length);
                    valueBuilder.copyOnWrite();
                    ((PreferenceValue) valueBuilder.instance).setBytes(bytestring);
                    valueProto = (PreferenceValue) valueBuilder.build();
                }
            }
            preferencesBuilder.getClass();
            name.getClass();
            // Entries are put by key name, so two keys with the same name keep only the value seen
            // last in iteration order.
            preferencesBuilder.copyOnWrite();
            ((PreferencesProto) preferencesBuilder.instance).getMutablePreferencesMap().put(name, valueProto);
        }
        ProtoMessage proto = (PreferencesProto) preferencesBuilder.build();

        // The buffer is the serialized size, capped at protobuf's default of 4096 bytes. A 100-byte
        // message gets a 100-byte buffer, and a 10,000-byte one gets 4096.
        int size = proto.getSerializedSize(null);
        int bufferSize = size <= CodedOutputStream.DEFAULT_BUFFER_SIZE ? size : CodedOutputStream.DEFAULT_BUFFER_SIZE;
        CodedWriter codedOutputStream = new CodedWriter(output, bufferSize);
        proto.writeTo(codedOutputStream);
        // Pushes any bytes still held in the writer's buffer out to output after writeTo.
        if (codedOutputStream.position > 0) {
            codedOutputStream.flushBuffer();
        }

    }

    /**
     * Parses a PreferencesProto from the stream and rebuilds each entry as a typed value under a
     * PreferenceKey. Malformed bytes, and entries with no value case or no value set, raise
     * DataCorruptedException. Checked exceptions escape undeclared through rethrow.
     */
    public static PreferenceMap readPreferences(FileInputStream input) {
        try {
            PreferencesProto preferences;
            try {
                preferences = PreferencesProto.parseFrom(input);
            } catch (InvalidProtocolBufferException exception) {
                throw new DataCorruptedException("Unable to parse preferences proto.", exception);
            }
            PreferencePair[] pairs = new PreferencePair[0];
            PreferenceMap mutablePrefs = new PreferenceMap(false);
            PreferencePair[] startupPairs = Arrays.copyOf(pairs, 0);
            mutablePrefs.checkNotFrozen();

            boolean z = startupPairs.length > 0;
            if (z) {
                PreferencePair pair = startupPairs[0];
                throw null;
            }
            Map preferencesMap = preferences.getPreferencesMap();
            for (Map.Entry entry : (Set<Map.Entry>) preferencesMap.entrySet()) {
                String prefKey = (String) entry.getKey();
                PreferenceValue value = (PreferenceValue) entry.getValue();
                prefKey.getClass();
                value.getClass();
                int valueCase = value.getValueCase();
                // A value case of 0 becomes -1 and is rejected; other cases go through
                // ValueCaseMap.ORDINALS, so labels 1 to 9 follow that table rather than the raw
                // case numbers.
                switch (valueCase == 0 ? -1 : ValueCaseMap.ORDINALS[EnumSupport.ordinalOf(valueCase)]) {
                    case -1:
                        throw new DataCorruptedException("Value case is null.", null);
                    case 1:
                        mutablePrefs.set(new PreferenceKey(prefKey), Boolean.valueOf(value.getBoolean()));
                        break;
                    case 2:
                        mutablePrefs.set(new PreferenceKey(prefKey), Float.valueOf(value.getFloat()));
                        break;
                    case 3:
                        mutablePrefs.set(new PreferenceKey(prefKey), Double.valueOf(value.getDouble()));
                        break;
                    case 4:
                        mutablePrefs.set(new PreferenceKey(prefKey), Integer.valueOf(value.getInteger()));
                        break;
                    case 5:
                        mutablePrefs.set(new PreferenceKey(prefKey), Long.valueOf(value.getLong()));
                        break;
                    case 6: {
                        PreferenceKey key = new PreferenceKey(prefKey);
                        String string = value.getString();
                        string.getClass();
                        mutablePrefs.set(key, string);
                        break;
                    }
                    case 7: {
                        PreferenceKey key = new PreferenceKey(prefKey);
                        ProtoList strings = value.getStringSet().getStrings();
                        strings.getClass();
                        // The repeated strings become a set, so duplicates in the stored list
                        // collapse to one entry.
                        mutablePrefs.set(key, CollectionsKt.toSet(strings));
                        break;
                    }
                    case 8: {
                        PreferenceKey key = new PreferenceKey(prefKey);
                        ByteBlock bytestring = value.getBytes();
                        int byteCount = bytestring.size();
                        byte[] bytes;
                        // Zero-length values reuse Internal.EMPTY_BYTE_ARRAY, so two empty values may be
                        // the same array instance; compare contents, not identity.
                        if (byteCount == 0) {
                            bytes = Internal.EMPTY_BYTE_ARRAY;
                        } else {
                            bytes = new byte[byteCount];
                            bytestring.copyTo(bytes, byteCount);
                        }
                        bytes.getClass();
                        mutablePrefs.set(key, bytes);
                        break;
                    }
                    case 9:
                        throw new DataCorruptedException("Value not set.", null);
                    default:
                        LambdaHelper.noBranchMatched();
                        return null;
                }
            }
            Map map = mutablePrefs.asMap();
            // Copies the entries into an insertion-ordered map, so the result does not share
            // storage with mutablePrefs.
            LinkedHashMap linkedHashMap = new LinkedHashMap<>(map);
            return new PreferenceMap(linkedHashMap, true);

        } catch (Throwable t) {
            // rethrow passes checked exceptions on unchanged without a throws clause.
            throw rethrow(t);
        }
    }

    /**
     * Copies length bytes from offset; offset 2 and length 3 return bytes[2], bytes[3] and
     * bytes[4].
     */
    @Override
    public byte[] copySlice(byte[] bytes, int offset, int length) {
        return Arrays.copyOfRange(bytes, offset, length + offset);
    }

    @Override
    public Object create() {
        // One timer thread whose name comes from the grpc-timer-%d pattern; the returned wrapper
        // keeps callers from reconfiguring the pool.
        ScheduledExecutorService executor = Executors.newScheduledThreadPool(1, ThreadFactories.named("grpc-timer-%d"));

        // Lets cancelled timer tasks leave the queue where the platform supports it.
        try {
            executor.getClass().getMethod("setRemoveOnCancelPolicy", boolean.class).invoke(executor, Boolean.TRUE);
        } catch (NoSuchMethodException e) {
        } catch (RuntimeException e) {
            // Runtime failures from the reflective call propagate; a missing method was ignored
            // above, keeping the default cancel policy. Other checked failures go to
            // LambdaHelper.failWith, and null is returned.
            throw e;
        } catch (Exception e) {
            LambdaHelper.failWith(e);
            return null;
        }

        return Executors.unconfigurableScheduledExecutorService(executor);
    }

    @Override
    public byte[] formatStatusCode(Object value) {
        Integer code = (Integer) value;
        // No encoding is provided, and every call throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    @Override
    public void flush() {
    }

    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // Kind 26 creates KeyPairGenerator instances and every other kind Signature instances; a
        // null provider uses the default provider lookup.
        switch (this.kind) {
            case 26:
                return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
            default:
                return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
        }
    }

    @Override
    public boolean isValidKey(Object x) {
        ((KeyFormat) x).getClass();
        // The cast rejects a non-KeyFormat argument with ClassCastException, and any KeyFormat
        // passes.
        return true;
    }

    @Override
    public Object createPrimitive(KeyWrapper x) throws GeneralSecurityException {
        // Picks the cipher from the key's class; an unlisted class raises GeneralSecurityException
        // naming the class.
        KeyBase key = x.key;
        if (key instanceof CtrHmacKey) {
            return CtrHmacCipher.create((CtrHmacKey) key);
        } else if (key instanceof EaxKey) {
            return ModeAead.create((EaxKey) key);
        } else if (key instanceof GcmKey) {
            return GcmCipher.create((GcmKey) key);
        } else if (key instanceof GcmSivKey) {
            return GcmSivCipher.create((GcmSivKey) key);
        } else if (key instanceof ChaChaKey) {
            ChaChaKey keyProto = (ChaChaKey) key;
            SecretBytes prefix = keyProto.outputPrefix;
            BytesHolder keyHolder = keyProto.keyBytes;
            // When ChaChaCipher.isSupported is true, the cipher is built on that provider;
            // otherwise the key and output-prefix bytes go to the ModeAead fallback.
            return ChaChaCipher.isSupported() ? new ChaChaCipher(((SecretBytes) keyHolder.value).toByteArray(), prefix.toByteArray(), ChaChaCipher.cipher().getProvider()) : new ModeAead(4, ((SecretBytes) keyHolder.value).toByteArray(), prefix.toByteArray());
        } else if (key instanceof XChaChaKey) {
            XChaChaKey keyProto = (XChaChaKey) key;
            SecretBytes prefix = keyProto.outputPrefix;
            BytesHolder keyHolder = keyProto.keyBytes;
            // Same choice as the ChaCha branch, with XChaChaCipher as the provider-backed form.
            return ChaChaCipher.isSupported() ? new XChaChaCipher(((SecretBytes) keyHolder.value).toByteArray(), prefix.toByteArray(), ChaChaCipher.cipher().getProvider()) : new ModeAead(0, ((SecretBytes) keyHolder.value).toByteArray(), prefix.toByteArray());
        } else if (key instanceof SivKey) {
            return SivCipher.create((SivKey) key);
        } else {
            throw new GeneralSecurityException("Unknown key class: ".concat(String.valueOf(key.getClass())));
        }
    }


    @Override
    public int getKeySize(Object x) {
        ((KeyFormat) x).getClass();
        return 5;
    }

    @Override
    public void shutdownExecutor(Object e) {
        ((ScheduledExecutorService) e).shutdown();
    }

    @Override
    public Object provideExecutor(DependencyContainer callOptions) {
        // Fetches the Executor registered under ExecutorQualifier in the container and wraps it as
        // a dispatcher.
        QualifiedType qualified = new QualifiedType(ExecutorQualifier.class, Executor.class);
        Object object = callOptions.get(qualified);
        Executor executor = (Executor) object;
        return RuntimeSupport.executorDispatcher(executor);
    }

    @Override
    public OutputStream asOutputStream(BufferedOutput x) {
        return x;
    }

    @Override
    public InputStream asInputStream(BufferedInput x) {
        return x;
    }

    public float defaultScale(float contentWidth, float screenWidth) {
        return 1;
    }

    @Override
    public Object parseStatusCode(byte[] bytes) {
        // Reads the first three bytes as ASCII digits by subtracting 48, the code of '0'; "404"
        // gives 4*100 + 0*10 + 4 = 404. Input shorter than three bytes raises
        // NumberFormatException quoting it as UTF-8, and bytes after the third are ignored.
        if (bytes.length < 3) {
            throw new NumberFormatException("Malformed status code ".concat(new String(bytes, StandardCharsets.UTF_8)));
        } else {
            return (bytes[0] - 48) * 100 + (bytes[1] - 48) * 10 + (bytes[2] - 48);
        }
    }

    @Override
    public String toStringValue(Object value) {
        return (String) value;
    }

    @Override
    public String getMessageEncoding() {
        return "identity";
    }

    @Override
    public void accept(int v, Object o) {
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        return false;
    }

    @Override
    public int writeTo(Encoder x, int offset, Object target, int extra) throws IOException {
        // Kind 10 ignores the target and only returns the encoder's computed size; other kinds
        // write to the target stream at offset and return 0.
        switch (this.kind) {
            case 10:
                Void ignored = (Void) target;
                return x.computeSize();
            default:
                x.writeTo((OutputStream) target, offset);
                return 0;
        }
    }

    @Override
    public Object asString(String string) {
        return string;
    }

    public static ValueWrapper wrapList(List list) {
        list.getClass();
        return new ValueWrapper(ValueFactory.arrayValue(list));
    }

    public static ValueWrapper ofTimestamp(long timestamp) {
        ValueBuilder builder = ValueProto.newBuilder();
        builder.setLongValue(timestamp);
        ValueProto proto = (ValueProto) builder.build();

        return new ValueWrapper(proto);
    }

    public static ValueWrapper fromBoolean(boolean value) {
        if (value) {
            // Returns shared constants, so no wrapper is built per call.
            return FieldValue.TRUE;
        }
        return FieldValue.FALSE;
    }

    public static ValueWrapper fromDouble(double value) {
        ValueBuilder builder = ValueProto.newBuilder();
        builder.setDoubleValue(value);
        ValueProto proto = (ValueProto) builder.build();

        return new ValueWrapper(proto);
    }

    public static FieldValue buildMetric(int type, long timestamp) {
        // An IllegalArgumentException while building the timestamp yields SpecialValues.INVALID
        // instead of propagating.
        try {
            TimestampProto protoWrapper = ValueFactory.timestamp(type, timestamp);

            LiteBuilder newWrapper = ValueProto.newBuilder();

            newWrapper.copyOnWrite();

            // Set the timestamp on the message under construction
            ((ValueProto) newWrapper.instance).setTimestampValue(protoWrapper);

            ValueProto finalWrapper = (ValueProto) newWrapper.build();

            return new ValueWrapper(finalWrapper);

        } catch (IllegalArgumentException ignored) {
            return SpecialValues.INVALID;
        }
    }

    /**
     * Returns the first source whose id equals name. With no match, including a null name, the
     * result is PaymentSource.YAPE rather than null.
     */
    public static PaymentSource findSourceByName(String name) {
        EntryList sources = PaymentSource.entries;

        sources.getClass();
        EntryIterator iter = new EntryIterator(sources);

        PaymentSource found;
        while (true) {
            if (!iter.hasNext()) {
                found = null;
                break;
            }
            Object next = iter.next();
            if (!((PaymentSource) next).id.equals(name)) {
                continue; // not a match
            } else {
                found = (PaymentSource) next;
                break;
            }
        }

        if (found == null) {
            return PaymentSource.YAPE;
        }

        return found;
    }

    public static DeviceRole findRoleByName(String name) {
        EntryList roles = DeviceRole.entries;

        EntryIterator iterator = new EntryIterator(roles);
        while (iterator.hasNext()) {
            DeviceRole role = (DeviceRole) iterator.next();
            if (role.id.equals(name)) return role;
        }

        // Unlike findSourceByName, no match gives null.
        return null;
    }

    public static DeviceRole readDeviceRole(SharedPreferences prefs) {
        // Only the exact strings principal and satelite map to a role; any other stored string
        // gives null.
        String value = prefs.getString("device_role", null);

        if (Preconditions.areEqual(value, "principal")) {
            return DeviceRole.PRINCIPAL;
        }

        if (Preconditions.areEqual(value, "satelite")) {
            return DeviceRole.SATELITE;
        }

        return null;
    }

    public static Path linePath(float startX, float startY, float endX, float endY) {
        // An open path made of a single straight segment from start to end.
        Path path = new Path();
        path.moveTo(startX, startY);

        path.lineTo(endX, endY);

        return path;
    }

    public static UnknownFields ensureUnknownFields(Object message) {
        LiteMessage liteMessage = (LiteMessage) message;
        UnknownFields unknownFields = liteMessage.unknownFields;
        // The shared EMPTY instance is detected by identity and replaced with a fresh one stored
        // on the message, so callers can add fields without writing into the shared instance.
        if (unknownFields == UnknownFields.EMPTY) {
            unknownFields = UnknownFields.create();
            liteMessage.unknownFields = unknownFields;
        }
        return unknownFields;
    }

    /**
     * Reads one field for the tag already held in lastTag and stores it in unknownsOut under
     * fieldNumber << 3 | wireType. It returns false only when an end-group tag closes a group. Tag
     * 18 gives field 2 and wire type 2, a length-delimited field stored under key 18.
     */
    public static boolean parseField(int depth, ProtoReader inputStream, Object unknownsOut) throws IOException {
        int tag = inputStream.lastTag;
        ByteInput javaInputStream = (ByteInput) inputStream.input;

        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;

        switch (wireType) {
            case WireFormat.WIRETYPE_VARINT:
                inputStream.requireWireType(WireFormat.WIRETYPE_VARINT);
                // Varint's wire type is 0, so its key is just fieldNumber << 3.
                long varint = javaInputStream.readVarint64();
                ((UnknownFields) unknownsOut).store(fieldNumber << 3, Long.valueOf(varint));

                return true;

            case WireFormat.WIRETYPE_FIXED64:
                inputStream.requireWireType(WireFormat.WIRETYPE_FIXED64);
                long longVal = javaInputStream.readFixed64();
                ((UnknownFields) unknownsOut).store((fieldNumber << 3) | WireFormat.WIRETYPE_FIXED64, Long.valueOf(longVal));

                return true;

            case WireFormat.WIRETYPE_LENGTH_DELIMITED:
                ByteChunk bytes = inputStream.readBytes();
                ((UnknownFields) unknownsOut).store((fieldNumber << 3) | WireFormat.WIRETYPE_LENGTH_DELIMITED, bytes);
                return true;

            case WireFormat.WIRETYPE_START_GROUP:
                // A group's fields collect into a nested set until its end-group tag, which stops
                // the inner loop by returning false.
                UnknownFields nested = UnknownFields.create();
                int innerEndTag = (fieldNumber << 3) | WireFormat.WIRETYPE_END_GROUP;
                int newDepth = depth + 1;
                // The top call passes depth 0, so at most 99 groups can nest: a group opened at
                // depth 98 reaches 99 and is read, while one at depth 99 reaches 100 and throws.
                if (newDepth >= 100) {
                    throw new ProtoFormatException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");                }
                // Reading stops when readTag returns Integer.MAX_VALUE or a nested call returns
                // false at an end-group tag; the check below then requires that last tag to be
                // this group's own end tag.
                while (inputStream.readTag() != Integer.MAX_VALUE && parseField(newDepth, inputStream, nested)) {
                }
                if (innerEndTag != inputStream.lastTag) throw new ProtoFormatException("Protocol message end-group tag did not match expected tag.");
                if (nested.mutable) {
                    nested.mutable = false;
                }
                ((UnknownFields) unknownsOut).store((fieldNumber << 3) | WireFormat.WIRETYPE_START_GROUP, nested);
                return true;
            case WireFormat.WIRETYPE_END_GROUP:
                // At depth 0 no group is open, so an end-group tag there is rejected.
                if (depth == 0) throw new ProtoFormatException("Protocol message end-group tag did not match expected tag.");
                return false;
            case WireFormat.WIRETYPE_FIXED32:
                inputStream.requireWireType(WireFormat.WIRETYPE_FIXED32);
                int fixed32 = javaInputStream.readFixed32();
                ((UnknownFields) unknownsOut).store((fieldNumber << 3) | WireFormat.WIRETYPE_FIXED32, Integer.valueOf(fixed32));
                return true;
            default:
                throw ProtoFormatException.invalidWireType();
        }
    }
}
