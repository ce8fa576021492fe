package com.dravovik.crashsight.crashreport.common.info;

import com.tencent.crashSight.proguard.AbstractLiteMessage;
import com.tencent.crashSight.proguard.AbstractMessage;
import com.tencent.crashSight.proguard.AbstractParser;
import com.tencent.crashSight.proguard.ByteBlob;
import com.tencent.crashSight.proguard.CodedStream;
import com.tencent.crashSight.proguard.ExtensionRegistry;
import com.tencent.crashSight.proguard.InvalidProtocolBufferException;
import com.tencent.crashSight.proguard.LiteMessageType;
import com.tencent.crashSight.proguard.MapEntryType;
import com.tencent.crashSight.proguard.MapField;
import com.tencent.crashSight.proguard.MessageType;
import com.tencent.crashSight.proguard.Parser;
import com.tencent.crashSight.proguard.ProtoDescriptor;
import com.tencent.crashSight.proguard.ProtoMessage;
import com.tencent.crashSight.proguard.ProtoMessageOrBuilder;
import com.tencent.crashSight.proguard.UnknownFieldSet;
import com.tencent.crashSight.proguard.WireFieldType;

import java.io.IOException;
import java.util.Map;

/**
 * Holds the AppInfo message type together with its descriptors and field accessor table.
 */
public final class SightPkg {
    private static final ProtoDescriptor.Descriptor internal_static_SightPkg_AppInfo_descriptor;

    private static final ProtoMessage.FieldAccessorTable internal_static_SightPkg_AppInfo_fieldAccessorTable;

    private static final ProtoDescriptor.Descriptor internal_static_SightPkg_AppInfo_ValueMapEntry_descriptor;


    /**
     * Read accessors shared by AppInfo and its Builder. Each string field can be read as a String
     * or as its UTF-8 bytes.
     */
    public interface AppInfoOrBuilder extends
            ProtoMessageOrBuilder {

        String getName();

        ByteBlob getNameBytes();

        String getArch();

        ByteBlob getArchBytes();

        String getUUID();

        ByteBlob getUUIDBytes();

        String getBaseAddr();

        ByteBlob getBaseAddrBytes();

        String getVer();

        ByteBlob getVerBytes();

        int getValueMapCount();

        boolean containsValueMap(
                String key);

        /**
         * Use {@link #getValueMapMap()} instead.
         */
        @Deprecated
        Map<String, String>
        getValueMap();

        Map<String, String>
        getValueMapMap();

        String getValueMapOrDefault(
                String key,
                String defaultValue);

        String getValueMapOrThrow(
                String key);
    }

    /**
     * Message with five string fields and a string-to-string map under field number 6.
     */
    public static final class AppInfo extends
            ProtoMessage implements
            AppInfoOrBuilder {

        /**
         * Each of these holds either a String or a ByteBlob, so every read must test the type.
         * Being volatile, a write of either form is visible to other threads.
         */
        private volatile Object name_;
        private volatile Object arch_;
        private volatile Object uUID_;
        private volatile Object baseAddr_;
        private volatile Object ver_;
        private MapField<String, String> valueMap_;

        /**
         * Holds the default entry used to create the value map fields.
         */
        static final class ValueMapDefaults {
            /**
             * Entry prototype for every value map field: a string key and a string value, each
             * defaulting to "". Because it sits in a nested holder class, it is built when that
             * class is first used, not when AppInfo loads.
             */
            static final MapEntryType<
                    String, String> entryDefault =
                    MapEntryType
                            .<String, String>newDefaultInstance(
                                    SightPkg.internal_static_SightPkg_AppInfo_ValueMapEntry_descriptor,
                                    WireFieldType.FieldType.STRING,
                                    "",
                                    WireFieldType.FieldType.STRING,
                                    "");
        }

        /**
         * Mutable builder for AppInfo. Setters reject null, mark the builder changed and return
         * this for chaining.
         */
        public static final class Builder extends
                ProtoMessage.Builder implements
                AppInfoOrBuilder {
            private int bitField0_;

            private Object name_ = "";

            private Object arch_ = "";

            private Object uUID_ = "";

            private Object baseAddr_ = "";

            private Object ver_ = "";

            private MapField<
                    String, String> valueMap_;

            private MapField<String, String>
            internalGetValueMap() {
                // A builder that never mutated the map allocates nothing. Reads go to an empty map
                // field made from the default entry.
                if (valueMap_ == null) {
                    return MapField.emptyMapField(
                            ValueMapDefaults.entryDefault);
                }
                return valueMap_;
            }

            private MapField<String, String>
            internalGetMutableValueMap() {
                // Marks the builder changed before the map is touched. This happens even when the
                // caller only clears or removes from an empty map.
                onChanged();
                ;
                if (valueMap_ == null) {
                    valueMap_ = MapField.newMapField(
                            ValueMapDefaults.entryDefault);
                }
                // Copy-on-write. After buildPartial has frozen a field shared with a message, the
                // first mutation copies it. Without this copy, edits made through the builder
                // would reach a message that was already built.
                if (!valueMap_.isMutable()) {
                    valueMap_ = valueMap_.copy();
                }
                return valueMap_;
            }

            /**
             * Counts entries without creating a map when none exists yet.
             */
            @Override
            public final int getValueMapCount() {
                return internalGetValueMap().getMap().size();
            }

            @Override
            public final boolean containsValueMap(
                    String key) {
                // A null key is rejected with NullPointerException before any lookup. Every value
                // map accessor that takes a key follows this rule.
                if (key == null) {
                    throw new NullPointerException();
                }
                return internalGetValueMap().getMap().containsKey(key);
            }

            /**
             * Use {@link #getValueMapMap()} instead.
             */
            @Override
            @Deprecated
            public final Map<String, String> getValueMap() {
                return getValueMapMap();
            }

            @Override
            public final Map<String, String> getValueMapMap() {
                return internalGetValueMap().getMap();
            }

            @Override
            public final String getValueMapOrDefault(
                    String key,
                    String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                java.util.Map<String, String> map =
                        internalGetValueMap().getMap();
                // The containsKey test comes first, so a present key returns its stored value.
                // defaultValue is returned only when the key is absent.
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            @Override
            public final String getValueMapOrThrow(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                java.util.Map<String, String> map =
                        internalGetValueMap().getMap();
                // A missing key throws IllegalArgumentException instead of returning null.
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            /**
             * Empties the map. A map shared with a built message is copied first, so the message
             * keeps its entries.
             */
            public final Builder clearValueMap() {
                internalGetMutableValueMap().getMutableMap()
                        .clear();
                return this;
            }

            /**
             * Removing an absent key leaves the entries as they were, but the builder is still
             * marked changed and a frozen map is still copied.
             */
            public final Builder removeValueMap(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                internalGetMutableValueMap().getMutableMap()
                        .remove(key);
                return this;
            }

            /**
             * Use alternate mutation accessors instead.
             */
            @Deprecated
            public final Map<String, String>
            getMutableValueMap() {
                // Returns the live mutable map. Calling it marks the builder changed and, if a
                // build froze the map, swaps in a copy first.
                return internalGetMutableValueMap().getMutableMap();
            }

            public final Builder putValueMap(
                    String key,
                    String value) {
                // Key and value must both be non-null. Both checks run before
                // internalGetMutableValueMap, so a rejected call neither marks the builder changed
                // nor copies the map.
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                internalGetMutableValueMap().getMutableMap()
                        .put(key, value);
                return this;
            }

            public final Builder putAllValueMap(
                    Map<String, String> values) {
                internalGetMutableValueMap().getMutableMap()
                        .putAll(values);
                return this;
            }

            public static final ProtoDescriptor.Descriptor
            getDescriptor() {
                // Both this method and getDescriptorForType return the same shared descriptor.
                return SightPkg.internal_static_SightPkg_AppInfo_descriptor;
            }

            @Override
            protected final ProtoMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Binds the accessor table to AppInfo and Builder, so reflective field access
                // works for both types.
                return SightPkg.internal_static_SightPkg_AppInfo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                AppInfo.class, Builder.class);
            }

            @Override
            protected final MapField internalGetMapField(
                    int number) {
                // Field number 6 is the value map, the only map field handled here. Any other
                // number throws.
                switch (number) {
                    case 6:
                        return internalGetValueMap();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }

            @Override
            protected final MapField internalGetMutableMapField(
                    int number) {
                // Same numbering as internalGetMapField. This version may create or copy the map,
                // as described in internalGetMutableValueMap.
                switch (number) {
                    case 6:
                        return internalGetMutableValueMap();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Passes the parent to the superclass; otherwise this is the same as the no-argument
             * constructor.
             */
            private Builder(
                    ProtoMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean forceFieldBuilders = AppInfo.alwaysUseFieldBuilders;
            }

            @Override
            public final Builder clearTyped() {
                super.clearTyped();
                // The string fields go straight back to "". clearName and the other single-field
                // clear methods read the value from the default instance instead.
                name_ = "";

                arch_ = "";

                uUID_ = "";

                baseAddr_ = "";

                ver_ = "";

                // Clearing goes through the mutable path. A map frozen by an earlier build is
                // therefore copied and then emptied, and the built message keeps its entries.
                internalGetMutableValueMap().clear();
                return this;
            }

            @Override
            public final ProtoDescriptor.Descriptor
            getDescriptorForType() {
                return SightPkg.internal_static_SightPkg_AppInfo_descriptor;
            }

            @Override
            public final AppInfo getDefaultInstanceForTypeTyped() {
                return AppInfo.getDefaultInstance();
            }

            /**
             * This differs from buildPartial() only in checking result.isInitialized(). When that
             * is false, it throws the exception from newUninitializedMessageException.
             */
            @Override
            public final AppInfo build() {
                AppInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public final AppInfo buildPartial() {
                // The new message receives each string field in whatever form, String or ByteBlob,
                // the builder currently holds.
                AppInfo result = new AppInfo(this);
                result.name_ = name_;
                result.arch_ = arch_;
                result.uUID_ = uUID_;
                result.baseAddr_ = baseAddr_;
                result.ver_ = ver_;
                // The built message takes this builder's map field itself, not a copy. Freezing it
                // keeps the message unchanged: the next builder mutation sees an immutable field
                // and copies it before writing.
                result.valueMap_ = internalGetValueMap();
                result.valueMap_.makeImmutable();
                onBuilt();
                return result;
            }

            @Override
            public final Builder cloneTyped() {
                return (Builder) super.cloneTyped();
            }

            @Override
            public final Builder setFieldTyped(
                    ProtoDescriptor.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setFieldTyped(field, value);
            }

            @Override
            public final Builder clearFieldTyped(
                    ProtoDescriptor.FieldDescriptor field) {
                return (Builder) super.clearFieldTyped(field);
            }

            @Override
            public final Builder clearOneofTyped(
                    ProtoDescriptor.OneofDescriptor oneof) {
                return (Builder) super.clearOneofTyped(oneof);
            }

            @Override
            public final Builder setRepeatedField(
                    ProtoDescriptor.FieldDescriptor field,
                    int index,
                    Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public final Builder addRepeatedFieldTyped(
                    ProtoDescriptor.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedFieldTyped(field, value);
            }

            /**
             * An AppInfo source takes the typed merge with its field rules. Any other message goes
             * through the superclass's generic merge.
             */
            @Override
            public final Builder mergeFromMessageTyped(MessageType other) {
                if (other instanceof AppInfo) {
                    return mergeFrom((AppInfo) other);
                } else {
                    super.mergeFromMessageTyped(other);
                    return this;
                }
            }

            /**
             * A string field in other overwrites the one here only when it is non-empty, so
             * merging cannot clear a value set here. Map entries and unknown fields of other are
             * merged in every case.
             */
            public final Builder mergeFrom(AppInfo other) {
                // Merging the default instance changes nothing and returns early without
                // signalling a change.
                if (other == AppInfo.getDefaultInstance()) return this;
                // getName() on other may replace its stored blob with the decoded String. The raw
                // field is then copied in whichever form it holds.
                if (!other.getName().isEmpty()) {
                    name_ = other.name_;
                    onChanged();
                }
                if (!other.getArch().isEmpty()) {
                    arch_ = other.arch_;
                    onChanged();
                }
                if (!other.getUUID().isEmpty()) {
                    uUID_ = other.uUID_;
                    onChanged();
                }
                if (!other.getBaseAddr().isEmpty()) {
                    baseAddr_ = other.baseAddr_;
                    onChanged();
                }
                if (!other.getVer().isEmpty()) {
                    ver_ = other.ver_;
                    onChanged();
                }
                internalGetMutableValueMap().mergeFrom(
                        other.internalGetValueMap());
                mergeUnknownFieldsTyped(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Always true, so the builder itself never blocks a build.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder mergeFromStreamTyped(
                    CodedStream input,
                    ExtensionRegistry extensionRegistry)
                    throws IOException {
                // The stream is parsed into a separate message first. If parsing fails, the
                // partial message carried by the exception is still merged in the finally block,
                // so fields read before the error stay in this builder. The error is then rethrown
                // as an IOException.
                AppInfo parsedMessage = null;
                try {
                    // The cast holds because PARSER always returns an AppInfo.
                    parsedMessage = (AppInfo) AppInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AppInfo) e.getUnfinishedMessage();
                    throw e.toIOException();
                } finally {
                    // Stays null when parsing ends in any other exception, and then nothing is
                    // merged.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final String getName() {
                // Each string field holds either a String or a ByteBlob. Reading it as a String
                // decodes the bytes as UTF-8 once and caches the String in place of the blob.
                Object ref = name_;
                if (!(ref instanceof String)) {
                    ByteBlob bs =
                            (ByteBlob) ref;
                    String s = bs.toStringUtf8();
                    name_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public final ByteBlob
            getNameBytes() {
                // The reverse of getName: the String is encoded as UTF-8 and the blob is cached.
                // Repeated calls return the same ByteBlob until the field is set again.
                Object ref = name_;
                if (ref instanceof String) {
                    ByteBlob b =
                            ByteBlob.copyFromUtf8(
                                    (String) ref);
                    name_ = b;
                    return b;
                } else {
                    return (ByteBlob) ref;
                }
            }

            public final Builder setName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                name_ = value;
                onChanged();
                return this;
            }

            public final Builder clearName() {

                // Resets to whatever the default instance reports for name, not to a literal.
                name_ = AppInfo.getDefaultInstance().getName();
                onChanged();
                return this;
            }

            public final Builder setNameBytes(
                    ByteBlob value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The check runs before the assignment. When it throws, name_ keeps its previous
                // value and no change is signalled. The other *Bytes setters follow the same
                // order.
                AppInfo.checkByteStringIsUtf8(value);

                name_ = value;
                onChanged();
                return this;
            }

            @Override
            public final String getArch() {
                Object ref = arch_;
                if (!(ref instanceof String)) {
                    ByteBlob bs =
                            (ByteBlob) ref;
                    String s = bs.toStringUtf8();
                    arch_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public final ByteBlob
            getArchBytes() {
                Object ref = arch_;
                if (ref instanceof String) {
                    ByteBlob b =
                            ByteBlob.copyFromUtf8(
                                    (String) ref);
                    arch_ = b;
                    return b;
                } else {
                    return (ByteBlob) ref;
                }
            }

            public final Builder setArch(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                arch_ = value;
                onChanged();
                return this;
            }

            public final Builder clearArch() {

                arch_ = AppInfo.getDefaultInstance().getArch();
                onChanged();
                return this;
            }

            public final Builder setArchBytes(
                    ByteBlob value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                AppInfo.checkByteStringIsUtf8(value);

                arch_ = value;
                onChanged();
                return this;
            }

            @Override
            public final String getUUID() {
                Object ref = uUID_;
                if (!(ref instanceof String)) {
                    ByteBlob bs =
                            (ByteBlob) ref;
                    String s = bs.toStringUtf8();
                    uUID_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public final ByteBlob
            getUUIDBytes() {
                Object ref = uUID_;
                if (ref instanceof String) {
                    ByteBlob b =
                            ByteBlob.copyFromUtf8(
                                    (String) ref);
                    uUID_ = b;
                    return b;
                } else {
                    return (ByteBlob) ref;
                }
            }

            public final Builder setUUID(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                uUID_ = value;
                onChanged();
                return this;
            }

            public final Builder clearUUID() {

                uUID_ = AppInfo.getDefaultInstance().getUUID();
                onChanged();
                return this;
            }

            public final Builder setUUIDBytes(
                    ByteBlob value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                AppInfo.checkByteStringIsUtf8(value);

                uUID_ = value;
                onChanged();
                return this;
            }

            @Override
            public final String getBaseAddr() {
                Object ref = baseAddr_;
                if (!(ref instanceof String)) {
                    ByteBlob bs =
                            (ByteBlob) ref;
                    String s = bs.toStringUtf8();
                    baseAddr_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public final ByteBlob
            getBaseAddrBytes() {
                Object ref = baseAddr_;
                if (ref instanceof String) {
                    ByteBlob b =
                            ByteBlob.copyFromUtf8(
                                    (String) ref);
                    baseAddr_ = b;
                    return b;
                } else {
                    return (ByteBlob) ref;
                }
            }

            public final Builder setBaseAddr(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                baseAddr_ = value;
                onChanged();
                return this;
            }

            public final Builder clearBaseAddr() {

                baseAddr_ = AppInfo.getDefaultInstance().getBaseAddr();
                onChanged();
                return this;
            }

            public final Builder setBaseAddrBytes(
                    ByteBlob value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                AppInfo.checkByteStringIsUtf8(value);

                baseAddr_ = value;
                onChanged();
                return this;
            }

            @Override
            public final String getVer() {
                Object ref = ver_;
                if (!(ref instanceof String)) {
                    ByteBlob bs =
                            (ByteBlob) ref;
                    String s = bs.toStringUtf8();
                    ver_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public final ByteBlob
            getVerBytes() {
                Object ref = ver_;
                if (ref instanceof String) {
                    ByteBlob b =
                            ByteBlob.copyFromUtf8(
                                    (String) ref);
                    ver_ = b;
                    return b;
                } else {
                    return (ByteBlob) ref;
                }
            }

            public final Builder setVer(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                ver_ = value;
                onChanged();
                return this;
            }

            public final Builder clearVer() {

                ver_ = AppInfo.getDefaultInstance().getVer();
                onChanged();
                return this;
            }

            public final Builder setVerBytes(
                    ByteBlob value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                AppInfo.checkByteStringIsUtf8(value);

                ver_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFieldsTyped(
                    UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFieldsTyped(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFieldsTyped(
                    UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFieldsTyped(unknownFields);
            }

            // Overloads for the less specific builder types, all delegating to the typed versions.

            @Override
            public final AbstractMessage.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return mergeUnknownFieldsTyped(unknownFields);
            }

            @Override
            public final AbstractMessage.Builder clear() {
                return clearTyped();
            }

            @Override
            public final AbstractMessage.Builder clearOneof(ProtoDescriptor.OneofDescriptor oneof) {
                return clearOneofTyped(oneof);
            }

            @Override
            public final MessageType.Builder mergeUnknownFieldsMessage(UnknownFieldSet unknownFields) {
                return mergeUnknownFieldsTyped(unknownFields);
            }

            @Override
            public final MessageType.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return setUnknownFieldsTyped(unknownFields);
            }

            @Override
            public final MessageType.Builder addRepeatedField(ProtoDescriptor.FieldDescriptor field, Object value) {
                return addRepeatedFieldTyped(field, value);
            }

            @Override
            public final MessageType.Builder setRepeatedFieldMessage(ProtoDescriptor.FieldDescriptor field, int index,
                    Object value) {
                return setRepeatedField(field, index, value);
            }

            @Override
            public final MessageType.Builder clearOneofMessage(ProtoDescriptor.OneofDescriptor oneof) {
                return clearOneofTyped(oneof);
            }

            @Override
            public final MessageType.Builder clearField(ProtoDescriptor.FieldDescriptor field) {
                return clearFieldTyped(field);
            }

            @Override
            public final MessageType.Builder setField(ProtoDescriptor.FieldDescriptor field, Object value) {
                return setFieldTyped(field, value);
            }

            @Override
            public final MessageType.Builder mergeFromStreamMessage(CodedStream input,
                    ExtensionRegistry extensionRegistry) throws IOException {
                return mergeFromStreamTyped(input, extensionRegistry);
            }

            @Override
            public final MessageType.Builder cloneMessage() {
                return cloneTyped();
            }

            @Override
            public final MessageType.Builder mergeFrom(MessageType other) {
                return mergeFromMessageTyped(other);
            }

            @Override
            public final MessageType.Builder clearMessage() {
                return clearTyped();
            }

            @Override
            public final LiteMessageType.Builder mergeFrom(CodedStream input, ExtensionRegistry extensionRegistry)
                    throws IOException {
                return mergeFromStreamTyped(input, extensionRegistry);
            }

            @Override
            public final LiteMessageType.Builder cloneLite() {
                return cloneTyped();
            }

            @Override
            public final LiteMessageType buildPartialLite() {
                return buildPartial();
            }

            @Override
            public final LiteMessageType buildLite() {
                return build();
            }

            @Override
            public final LiteMessageType.Builder clearLite() {
                return clearTyped();
            }

            @Override
            public final MessageType getDefaultInstanceForType() {
                return getDefaultInstanceForTypeTyped();
            }

            @Override
            public final AbstractLiteMessage.Builder mergeFromStreamAbstractLite(CodedStream input,
                    ExtensionRegistry extensionRegistry) throws IOException {
                return mergeFromStreamTyped(input, extensionRegistry);
            }

            @Override
            public final AbstractLiteMessage.Builder cloneAbstractLite() {
                return cloneTyped();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneTyped();
            }
        }

        private static final Parser<AppInfo>
                PARSER = new AbstractParser() {
            @Override
            public final Object parsePartialFrom(
                    CodedStream input,
                    ExtensionRegistry extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new AppInfo(input, extensionRegistry);
            }
        };
    }


}
