package com.dravovik.crashsight.crashreport.common.info;

import com.tencent.crashSight.proguard.aa;
import com.tencent.crashSight.proguard.am;
import com.tencent.crashSight.proguard.ap;
import com.tencent.crashSight.proguard.ay;
import com.tencent.crashSight.proguard.ba;
import com.tencent.crashSight.proguard.bg;
import com.tencent.crashSight.proguard.bl;
import com.tencent.crashSight.proguard.bu;
import com.tencent.crashSight.proguard.cc;
import com.tencent.crashSight.proguard.cp;
import com.tencent.crashSight.proguard.cw;
import com.tencent.crashSight.proguard.n;
import com.tencent.crashSight.proguard.o;
import com.tencent.crashSight.proguard.t;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class SightPkg {
  public static final class UserInfoPackage extends
      am implements
      UserInfoPackageOrBuilder {
    private int type_;
    private volatile Object proceName_;
    private volatile Object deviceId_;
    private List<SummaryInfo> list_;
    private ba<String, String> valueMap_;
    private List<AttachUpTime> upTimeList_;
    /**
     * Each parse builds a new UserInfoPackage from the stream. A failure surfaces as ap, which
     * mergeFrom_13 unpacks.
     */
    private static final bu<UserInfoPackage>
        PARSER = new com.tencent.crashSight.proguard.h() {
      @Override
      public final Object a(
          o input,
          aa extensionRegistry)
          throws ap {
        return new UserInfoPackage(input, extensionRegistry);
      }
    };

    // Default map entry used to create the valueMap field.
    static final class ValueMapDefaults {
      static final ay<
          String, String> stringEntryDefaults =
              ay.a(
                  SightPkg.internal_static_SightPkg_UserInfoPackage_ValueMapEntry_descriptor,
                  cw.a.STRING,
                  "",
                  cw.a.STRING,
                  "");
    }

    public static final class Builder extends
        am.a implements
        UserInfoPackageOrBuilder {
      // Bit 1: list_ is a private mutable copy; bit 4: upTimeList_ is a private mutable copy.
      private int bitField0_;

      public final Builder mergeFrom(UserInfoPackage other) {
        // Merging the default instance changes nothing, so it returns before any onChanged call.
        if (other == UserInfoPackage.getDefaultInstance()) {
          return this;
        }
        // Scalar and string fields are copied only when other holds a non-default value. A zero
        // type or an empty string in other never overwrites this builder, so a merge cannot clear
        // a field.
        if (other.getType() != 0) {
          setType(other.getType());
        }
        if (!other.getProceName().isEmpty()) {
          // Copies other's stored object as it is, whichever form it is in, without converting it.
          proceName_ = other.proceName_;
          onChanged();
        }
        if (!other.getDeviceId().isEmpty()) {
          deviceId_ = other.deviceId_;
          onChanged();
        }
        if (listBuilder_ == null) {
          if (!other.list_.isEmpty()) {
            // When this list is empty, other's list is shared rather than copied. Clearing bit 1
            // makes the next mutation copy it first, so this builder never writes into other's
            // list.
            if (list_.isEmpty()) {
              list_ = other.list_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              // Otherwise other's entries are appended after this builder's own, keeping order and
              // duplicates.
              ensureListIsMutable();
              list_.addAll(other.list_);
            }
            onChanged();
          }
        } else if (!other.list_.isEmpty()) {
          // When listBuilder_.d() reports true, the field builder is dropped and other's list is
          // shared as above. A new field builder is made only when alwaysUseFieldBuilders is set;
          // otherwise plain list mode resumes.
          if (listBuilder_.d()) {
            listBuilder_.b();
            listBuilder_ = null;
            list_ = other.list_;
            bitField0_ = (bitField0_ & ~0x00000001);
            listBuilder_ = UserInfoPackage.alwaysUseFieldBuilders ? getListFieldBuilder() : null;
          } else {
            listBuilder_.a(other.list_);
          }
        }
        // This runs even when other's map is empty, and internalGetMutableValueMap always calls
        // onChanged.
        internalGetMutableValueMap().a(other.internalGetValueMap());
        if (upTimeListBuilder_ == null) {
          if (!other.upTimeList_.isEmpty()) {
            if (upTimeList_.isEmpty()) {
              upTimeList_ = other.upTimeList_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              ensureUpTimeListIsMutable();
              upTimeList_.addAll(other.upTimeList_);
            }
            onChanged();
          }
        } else if (!other.upTimeList_.isEmpty()) {
          if (upTimeListBuilder_.d()) {
            upTimeListBuilder_.b();
            upTimeListBuilder_ = null;
            upTimeList_ = other.upTimeList_;
            bitField0_ = (bitField0_ & ~0x00000004);
            upTimeListBuilder_ = UserInfoPackage.alwaysUseFieldBuilders ? getUpTimeListFieldBuilder() : null;
          } else {
            upTimeListBuilder_.a(other.upTimeList_);
          }
        }
        // Unknown fields from other are kept. The final onChanged runs on every non-default merge,
        // even if no field differed.
        mergeUnknownFields_2(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // No field is checked here, so a builder is always reported as initialized, even when it
        // is empty.
        return true;
      }

      @Override
      public final Builder mergeFrom_13(
          o input,
          aa extensionRegistry)
          throws IOException {
        UserInfoPackage parsedMessage = null;
        try {
          // On an ap failure, the partly read message from e.a() is merged in the finally block
          // before e.b() is thrown. The builder therefore keeps the input read up to the failure.
          // If any other exception escapes, parsedMessage stays null and nothing is merged.
          parsedMessage = (UserInfoPackage) UserInfoPackage.PARSER.a(input, extensionRegistry);
        } catch (ap e) {
          // Keep whatever was read before the failure.
          parsedMessage = (UserInfoPackage) e.a();
          throw e.b();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private int type_ ;
      @Override
      public final int getType() {
        return type_;
      }
      public final Builder setType(int value) {
        
        type_ = value;
        onChanged();
        return this;
      }
      public final Builder clearType() {
        
        type_ = 0;
        onChanged();
        return this;
      }

      // Holds either a String or its UTF-8 bytes, converted lazily on access.
      private Object proceName_ = "";
      @Override
      public final String getProceName() {
        // Reading the String converts the stored value once and caches the String in place of the
        // other form.
        Object ref = proceName_;
        if (!(ref instanceof String)) {
          n bs = (n) ref;
          String s = bs.e();
          proceName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public final n
          getProceNameBytes() {
        // The reverse conversion is cached too, so the field switches between its two forms
        // depending on the last accessor used.
        Object ref = proceName_;
        if (ref instanceof String) {
          n b = 
              n.a((String) ref);
          proceName_ = b;
          return b;
        } else {
          return (n) ref;
        }
      }
      public final Builder setProceName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        proceName_ = value;
        onChanged();
        return this;
      }
      public final Builder clearProceName() {
        
        // Resets to the default instance's value rather than to a literal, so clear and default
        // always agree.
        proceName_ = UserInfoPackage.getDefaultInstance().getProceName();
        onChanged();
        return this;
      }
      public final Builder setProceNameBytes(
          n value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // The value is checked by checkByteStringIsUtf8 before anything is stored, so a rejected value
  // leaves the field unchanged.
  UserInfoPackage.checkByteStringIsUtf8(value);
        
        proceName_ = value;
        onChanged();
        return this;
      }

      private Object deviceId_ = "";
      @Override
      public final String getDeviceId() {
        Object ref = deviceId_;
        if (!(ref instanceof String)) {
          n bs = (n) ref;
          String s = bs.e();
          deviceId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public final n
          getDeviceIdBytes() {
        Object ref = deviceId_;
        if (ref instanceof String) {
          n b = 
              n.a((String) ref);
          deviceId_ = b;
          return b;
        } else {
          return (n) ref;
        }
      }
      public final Builder setDeviceId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        deviceId_ = value;
        onChanged();
        return this;
      }
      public final Builder clearDeviceId() {
        
        // Same reset rule as clearProceName.
        deviceId_ = UserInfoPackage.getDefaultInstance().getDeviceId();
        onChanged();
        return this;
      }
      public final Builder setDeviceIdBytes(
          n value) {
        if (value == null) {
    throw new NullPointerException();
  }
  UserInfoPackage.checkByteStringIsUtf8(value);
        
        deviceId_ = value;
        onChanged();
        return this;
      }

      private List<SummaryInfo> list_ =
        Collections.emptyList();
      /**
       * Copy-on-write. The first mutation after sharing or clearing copies list_ into a private
       * ArrayList and sets bit 1, so later mutations do not copy again.
       */
      private void ensureListIsMutable() {
        if ((bitField0_ & 0x00000001) == 0) {
          list_ = new ArrayList<SummaryInfo>(list_);
          bitField0_ |= 0x00000001;
         }
      }

      private cc<
          SummaryInfo, SummaryInfo.Builder, SummaryInfoOrBuilder> listBuilder_;

      @Override
      public final List<SummaryInfo> getListList() {
        if (listBuilder_ == null) {
          // This is a view of the current list object. After a copy, clear or merge replaces
          // list_, an earlier view no longer follows the builder.
          return Collections.unmodifiableList(list_);
        } else {
          return listBuilder_.g();
        }
      }
      @Override
      public final int getListCount() {
        if (listBuilder_ == null) {
          return list_.size();
        } else {
          return listBuilder_.c();
        }
      }
      @Override
      public final SummaryInfo getList(int index) {
        if (listBuilder_ == null) {
          return list_.get(index);
        } else {
          return listBuilder_.a(index);
        }
      }
      public final Builder setList(
          int index, SummaryInfo value) {
        if (listBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureListIsMutable();
          list_.set(index, value);
          onChanged();
        } else {
          listBuilder_.a(index, value);
        }
        return this;
      }
      /**
       * No explicit null check. A null builderForValue fails with NullPointerException on build(),
       * before the list is touched.
       */
      public final Builder setList(
          int index, SummaryInfo.Builder builderForValue) {
        if (listBuilder_ == null) {
          ensureListIsMutable();
          list_.set(index, builderForValue.build());
          onChanged();
        } else {
          listBuilder_.a(index, builderForValue.build());
        }
        return this;
      }
      public final Builder addList(SummaryInfo value) {
        if (listBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureListIsMutable();
          list_.add(value);
          onChanged();
        } else {
          listBuilder_.a(value);
        }
        return this;
      }
      public final Builder addList(
          int index, SummaryInfo value) {
        if (listBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureListIsMutable();
          list_.add(index, value);
          onChanged();
        } else {
          listBuilder_.b(index, value);
        }
        return this;
      }
      public final Builder addList(
          SummaryInfo.Builder builderForValue) {
        if (listBuilder_ == null) {
          ensureListIsMutable();
          list_.add(builderForValue.build());
          onChanged();
        } else {
          listBuilder_.a(builderForValue.build());
        }
        return this;
      }
      public final Builder addList(
          int index, SummaryInfo.Builder builderForValue) {
        if (listBuilder_ == null) {
          ensureListIsMutable();
          list_.add(index, builderForValue.build());
          onChanged();
        } else {
          listBuilder_.b(index, builderForValue.build());
        }
        return this;
      }
      public final Builder addAllList(
          Iterable<? extends SummaryInfo> values) {
        if (listBuilder_ == null) {
          ensureListIsMutable();
          // The list is made mutable before the call, so the values are added to the builder's own
          // copy and never to a shared list.
          com.tencent.crashSight.proguard.g.a.addAll(
              values, list_);
          onChanged();
        } else {
          listBuilder_.a(values);
        }
        return this;
      }
      public final Builder clearList() {
        if (listBuilder_ == null) {
          // Goes back to the shared empty list with bit 1 cleared, so the next add allocates a new
          // ArrayList.
          list_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          listBuilder_.e();
        }
        return this;
      }
      public final Builder removeList(int index) {
        if (listBuilder_ == null) {
          ensureListIsMutable();
          list_.remove(index);
          onChanged();
        } else {
          listBuilder_.d(index);
        }
        return this;
      }
      public final SummaryInfo.Builder getListBuilder(
          int index) {
        // Asking for an element builder switches the field into field-builder mode for good. From
        // then on, list_ is null and every list method goes through listBuilder_.
        return (SummaryInfo.Builder) getListFieldBuilder().b(index);
      }
      @Override
      public final SummaryInfoOrBuilder getListOrBuilder(
          int index) {
        if (listBuilder_ == null) {
          return list_.get(index);  } else {
          return listBuilder_.c(index);
        }
      }
      @Override
      public final List<? extends SummaryInfoOrBuilder>
           getListOrBuilderList() {
        if (listBuilder_ != null) {
          return listBuilder_.i();
        } else {
          return Collections.unmodifiableList(list_);
        }
      }
      public final SummaryInfo.Builder addListBuilder() {
        return (SummaryInfo.Builder) getListFieldBuilder().b(
            SummaryInfo.getDefaultInstance());
      }
      public final SummaryInfo.Builder addListBuilder(
          int index) {
        return (SummaryInfo.Builder) getListFieldBuilder().c(
            index, SummaryInfo.getDefaultInstance());
      }
      public final List<SummaryInfo.Builder>
           getListBuilderList() {
        return getListFieldBuilder().h();
      }
      /**
       * Created lazily. list_ is handed over together with its bit-1 flag and then set to null.
       * Every list method checks listBuilder_ first, so none of them reads list_ after this point.
       */
      private cc<
          SummaryInfo, SummaryInfo.Builder, SummaryInfoOrBuilder>
          getListFieldBuilder() {
        if (listBuilder_ == null) {
          listBuilder_ = new cc<
              SummaryInfo, SummaryInfo.Builder, SummaryInfoOrBuilder>(
                  list_,
                  ((bitField0_ & 0x00000001) != 0),
                  getParentForChildren(),
                  isClean());
          list_ = null;
        }
        return listBuilder_;
      }

      private ba<String, String> valueMap_;
      private ba<String, String>
      internalGetValueMap() {
        if (valueMap_ == null) {
          return ba.a(
              ValueMapDefaults.stringEntryDefaults);
        }
        return valueMap_;
      }
      private ba<String, String>
      internalGetMutableValueMap() {
        onChanged();
        if (valueMap_ == null) {
          valueMap_ = ba.b(
              ValueMapDefaults.stringEntryDefaults);
        }
        // When valueMap_.i() is false, valueMap_ is replaced with valueMap_.d() before being
        // handed out for writing.
        if (!valueMap_.i()) {
          valueMap_ = valueMap_.d();
        }
        return valueMap_;
      }

      @Override
      public final int getValueMapCount() {
        return internalGetValueMap().a().size();
      }

      @Override
      public final boolean containsValueMap(
          String key) {
        // Null keys are rejected on every map accessor, reads included.
        if (key == null) { throw new NullPointerException(); }
        return internalGetValueMap().a().containsKey(key);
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
        return internalGetValueMap().a();
      }

      @Override
      public final String getValueMapOrDefault(
          String key,
          String defaultValue) {
        if (key == null) { throw new NullPointerException(); }
        Map<String, String> map =
            internalGetValueMap().a();
        // The containsKey test means a present key always returns its stored value. The default is
        // returned only when the key is absent.
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }

      @Override
      public final String getValueMapOrThrow(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        Map<String, String> map =
            internalGetValueMap().a();
        // An absent key throws IllegalArgumentException rather than returning null.
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }

      public final Builder clearValueMap() {
        // This marks the builder changed even when the map is already empty.
        internalGetMutableValueMap().b().clear();
        return this;
      }

      public final Builder removeValueMap(
          String key) {
        if (key == null) { throw new NullPointerException(); }
        internalGetMutableValueMap().b().remove(key);
        return this;
      }
      /**
       * Use alternate mutation accessors instead.
       */
      @Deprecated
      public final Map<String, String>
      getMutableValueMap() {
        return internalGetMutableValueMap().b();
      }

      public final Builder putValueMap(
          String key,
          String value) {
        // Both key and value must be non-null, so putValueMap never stores a null entry.
        if (key == null) { throw new NullPointerException(); }
        if (value == null) { throw new NullPointerException(); }
internalGetMutableValueMap().b().put(key, value);
        return this;
      }

      public final Builder putAllValueMap(
          Map<String, String> values) {
        internalGetMutableValueMap().b()
            .putAll(values);
        return this;
      }

      private List<AttachUpTime> upTimeList_ =
        Collections.emptyList();
      /**
       * Same copy-on-write rule as ensureListIsMutable, using bit 4.
       */
      private void ensureUpTimeListIsMutable() {
        if ((bitField0_ & 0x00000004) == 0) {
          upTimeList_ = new ArrayList<AttachUpTime>(upTimeList_);
          bitField0_ |= 0x00000004;
         }
      }

      private cc<
          AttachUpTime, AttachUpTime.Builder, AttachUpTimeOrBuilder> upTimeListBuilder_;

      @Override
      public final List<AttachUpTime> getUpTimeListList() {
        if (upTimeListBuilder_ == null) {
          // Like getListList, this is a view of the current list object only.
          return Collections.unmodifiableList(upTimeList_);
        } else {
          return upTimeListBuilder_.g();
        }
      }
      @Override
      public final int getUpTimeListCount() {
        if (upTimeListBuilder_ == null) {
          return upTimeList_.size();
        } else {
          return upTimeListBuilder_.c();
        }
      }
      @Override
      public final AttachUpTime getUpTimeList(int index) {
        if (upTimeListBuilder_ == null) {
          return upTimeList_.get(index);
        } else {
          return upTimeListBuilder_.a(index);
        }
      }
      public final Builder setUpTimeList(
          int index, AttachUpTime value) {
        if (upTimeListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureUpTimeListIsMutable();
          upTimeList_.set(index, value);
          onChanged();
        } else {
          upTimeListBuilder_.a(index, value);
        }
        return this;
      }
      public final Builder setUpTimeList(
          int index, AttachUpTime.Builder builderForValue) {
        if (upTimeListBuilder_ == null) {
          ensureUpTimeListIsMutable();
          upTimeList_.set(index, builderForValue.build());
          onChanged();
        } else {
          upTimeListBuilder_.a(index, builderForValue.build());
        }
        return this;
      }
      public final Builder addUpTimeList(AttachUpTime value) {
        if (upTimeListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureUpTimeListIsMutable();
          upTimeList_.add(value);
          onChanged();
        } else {
          upTimeListBuilder_.a(value);
        }
        return this;
      }
      public final Builder addUpTimeList(
          int index, AttachUpTime value) {
        if (upTimeListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureUpTimeListIsMutable();
          upTimeList_.add(index, value);
          onChanged();
        } else {
          upTimeListBuilder_.b(index, value);
        }
        return this;
      }
      public final Builder addUpTimeList(
          AttachUpTime.Builder builderForValue) {
        if (upTimeListBuilder_ == null) {
          ensureUpTimeListIsMutable();
          upTimeList_.add(builderForValue.build());
          onChanged();
        } else {
          upTimeListBuilder_.a(builderForValue.build());
        }
        return this;
      }
      public final Builder addUpTimeList(
          int index, AttachUpTime.Builder builderForValue) {
        if (upTimeListBuilder_ == null) {
          ensureUpTimeListIsMutable();
          upTimeList_.add(index, builderForValue.build());
          onChanged();
        } else {
          upTimeListBuilder_.b(index, builderForValue.build());
        }
        return this;
      }
      public final Builder addAllUpTimeList(
          Iterable<? extends AttachUpTime> values) {
        if (upTimeListBuilder_ == null) {
          ensureUpTimeListIsMutable();
          com.tencent.crashSight.proguard.g.a.addAll(
              values, upTimeList_);
          onChanged();
        } else {
          upTimeListBuilder_.a(values);
        }
        return this;
      }
      public final Builder clearUpTimeList() {
        if (upTimeListBuilder_ == null) {
          // Same reset as clearList, using bit 4.
          upTimeList_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
          onChanged();
        } else {
          upTimeListBuilder_.e();
        }
        return this;
      }
      public final Builder removeUpTimeList(int index) {
        if (upTimeListBuilder_ == null) {
          ensureUpTimeListIsMutable();
          upTimeList_.remove(index);
          onChanged();
        } else {
          upTimeListBuilder_.d(index);
        }
        return this;
      }
      public final AttachUpTime.Builder getUpTimeListBuilder(
          int index) {
        // Switches upTimeList into field-builder mode for good, as getListBuilder does for list.
        return (AttachUpTime.Builder) getUpTimeListFieldBuilder().b(index);
      }
      @Override
      public final AttachUpTimeOrBuilder getUpTimeListOrBuilder(
          int index) {
        if (upTimeListBuilder_ == null) {
          return upTimeList_.get(index);  } else {
          return upTimeListBuilder_.c(index);
        }
      }
      @Override
      public final List<? extends AttachUpTimeOrBuilder>
           getUpTimeListOrBuilderList() {
        if (upTimeListBuilder_ != null) {
          return upTimeListBuilder_.i();
        } else {
          return Collections.unmodifiableList(upTimeList_);
        }
      }
      public final AttachUpTime.Builder addUpTimeListBuilder() {
        return (AttachUpTime.Builder) getUpTimeListFieldBuilder().b(
            AttachUpTime.getDefaultInstance());
      }
      public final AttachUpTime.Builder addUpTimeListBuilder(
          int index) {
        return (AttachUpTime.Builder) getUpTimeListFieldBuilder().c(
            index, AttachUpTime.getDefaultInstance());
      }
      public final List<AttachUpTime.Builder>
           getUpTimeListBuilderList() {
        return getUpTimeListFieldBuilder().h();
      }
      /**
       * Hands upTimeList_ over together with its bit-4 flag, then nulls it. After this point, all
       * upTimeList access goes through upTimeListBuilder_.
       */
      private cc<
          AttachUpTime, AttachUpTime.Builder, AttachUpTimeOrBuilder>
          getUpTimeListFieldBuilder() {
        if (upTimeListBuilder_ == null) {
          upTimeListBuilder_ = new cc<
              AttachUpTime, AttachUpTime.Builder, AttachUpTimeOrBuilder>(
                  upTimeList_,
                  ((bitField0_ & 0x00000004) != 0),
                  getParentForChildren(),
                  isClean());
          upTimeList_ = null;
        }
        return upTimeListBuilder_;
      }

      @Override
      public final Builder setUnknownFields_2(
          final cp unknownFields) {
        return (Builder) super.setUnknownFields_2(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields_2(
          final cp unknownFields) {
        return (Builder) super.mergeUnknownFields_2(unknownFields);
      }

      // Overloads for the library's builder types, each forwarding to the typed method.
      @Override
      public final com.tencent.crashSight.proguard.f.a mergeUnknownFields(cp unknownFields) {
        return mergeUnknownFields_2(unknownFields);
      }

      @Override
      public final com.tencent.crashSight.proguard.f.a clear() {
        return clear_2();
      }

      @Override
      public final com.tencent.crashSight.proguard.f.a clearOneof(t.j oneof) {
        return clearOneof_2(oneof);
      }

      @Override
      public final bg.a mergeUnknownFields_3(cp unknownFields) {
        return mergeUnknownFields_2(unknownFields);
      }

      @Override
      public final bg.a setUnknownFields(cp unknownFields) {
        return setUnknownFields_2(unknownFields);
      }

      @Override
      public final bg.a addRepeatedField(t.f field, Object value) {
        return addRepeatedField_2(field, value);
      }

      /**
       * Unlike its neighbours, this one forwards from the suffixed name to the unsuffixed
       * setRepeatedField.
       */
      @Override
      public final bg.a setRepeatedField_2(t.f field, int index, Object value) {
        return setRepeatedField(field, index, value);
      }

      @Override
      public final bg.a clearOneof_3(t.j oneof) {
        return clearOneof_2(oneof);
      }

      @Override
      public final bg.a clearField(t.f field) {
        return clearField_2(field);
      }

      @Override
      public final bg.a setField(t.f field, Object value) {
        return setField_2(field, value);
      }
    }
  }

  /**
   * Each string field has a String accessor and a paired accessor for its other stored form. Map
   * lookups follow the same null-key and absent-key rules as the builder above.
   */
  public interface SummaryInfoOrBuilder extends
      bl {

    long getStartTime();

    int getStartType();

    String getUserId();
    n
        getUserIdBytes();

    String getProceName();
    n
        getProceNameBytes();

    String getSessionId();
    n
        getSessionIdBytes();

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

    String getGatewayIp();
    n
        getGatewayIpBytes();

    boolean getColdStart();
  }

  /**
   * Follows the same accessor pattern as SummaryInfoOrBuilder: paired string accessors and the
   * same four map lookups.
   */
  public interface AttachUpTimeOrBuilder extends
      bl {

    int getType();

    int getRetCode();

    String getRetMsg();
    n
        getRetMsgBytes();

    long getAttachSize();

    long getZipAttachSize();

    String getNetworkType();
    n
        getNetworkTypeBytes();

    long getTotalTime();

    long getCopyTime();

    long getZipTime();

    long getUploadTime();

    long getDeleteTime();

    String getExpUid();
    n
        getExpUidBytes();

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
}
