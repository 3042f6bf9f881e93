package com.dallafen.analysis;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

public final class PointParams {
    private PointParams() {}
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
    public interface  PublicParamsOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * device id
         * </pre>
         *
         * <code>string deviceId=1;</code>
         * @return The deviceId.
         */
        String getDeviceId();
        /**
         * <pre>
         * device id
         * </pre>
         *
         * <code>string deviceId=1;</code>
         * @return The bytes for deviceId.
         */
        ByteString
        getDeviceIdBytes();

        /**
         * <pre>
         * advertise id
         * </pre>
         *
         * <code>string adId=2;</code>
         * @return The adId.
         */
        String getAdId();
        /**
         * <pre>
         * advertise id
         * </pre>
         *
         * <code>string adId=2;</code>
         * @return The bytes for adId.
         */
        ByteString
        getAdIdBytes();

        /**
         * <pre>
         * app ver
         * </pre>
         *
         * <code>string appVer=3;</code>
         * @return The appVer.
         */
        String getAppVer();
        /**
         * <pre>
         * app ver
         * </pre>
         *
         * <code>string appVer=3;</code>
         * @return The bytes for appVer.
         */
        ByteString
        getAppVerBytes();

        /**
         * <pre>
         * os
         * </pre>
         *
         * <code>string osType=4;</code>
         * @return The osType.
         */
        String getOsType();
        /**
         * <pre>
         * os
         * </pre>
         *
         * <code>string osType=4;</code>
         * @return The bytes for osType.
         */
        ByteString
        getOsTypeBytes();

        /**
         * <pre>
         * os version
         * </pre>
         *
         * <code>string osVer=5;</code>
         * @return The osVer.
         */
        String getOsVer();
        /**
         * <pre>
         * os version
         * </pre>
         *
         * <code>string osVer=5;</code>
         * @return The bytes for osVer.
         */
        ByteString
        getOsVerBytes();

        /**
         * <pre>
         * device name
         * </pre>
         *
         * <code>string deviceName=6;</code>
         * @return The deviceName.
         */
        String getDeviceName();
        /**
         * <pre>
         * device name
         * </pre>
         *
         * <code>string deviceName=6;</code>
         * @return The bytes for deviceName.
         */
        ByteString
        getDeviceNameBytes();

        /**
         * <code>string uuid=7;</code>
         * @return The uuid.
         */
        String getUuid();
        /**
         * <code>string uuid=7;</code>
         * @return The bytes for uuid.
         */
        ByteString
        getUuidBytes();

        /**
         * <pre>
         * device imei
         * </pre>
         *
         * <code>string imei=8;</code>
         * @return The imei.
         */
        String getImei();
        /**
         * <pre>
         * device imei
         * </pre>
         *
         * <code>string imei=8;</code>
         * @return The bytes for imei.
         */
        ByteString
        getImeiBytes();

        /**
         * <pre>
         * device oaid
         * </pre>
         *
         * <code>string oaid=9;</code>
         * @return The oaid.
         */
        String getOaid();
        /**
         * <pre>
         * device oaid
         * </pre>
         *
         * <code>string oaid=9;</code>
         * @return The bytes for oaid.
         */
        ByteString
        getOaidBytes();

        /**
         * <code>string adsId=10;</code>
         * @return The adsId.
         */
        String getAdsId();
        /**
         * <code>string adsId=10;</code>
         * @return The bytes for adsId.
         */
        ByteString
        getAdsIdBytes();

        /**
         * <pre>
         * MAC2
         * </pre>
         *
         * <code>string MAC2=11;</code>
         * @return The mAC2.
         */
        String getMAC2();
        /**
         * <pre>
         * MAC2
         * </pre>
         *
         * <code>string MAC2=11;</code>
         * @return The bytes for mAC2.
         */
        ByteString
        getMAC2Bytes();

        /**
         * <pre>
         * umeng device token
         * </pre>
         *
         * <code>string umengDeviceToken=12;</code>
         * @return The umengDeviceToken.
         */
        String getUmengDeviceToken();
        /**
         * <pre>
         * umeng device token
         * </pre>
         *
         * <code>string umengDeviceToken=12;</code>
         * @return The bytes for umengDeviceToken.
         */
        ByteString
        getUmengDeviceTokenBytes();

        /**
         * <code>string argoId=13;</code>
         * @return The argoId.
         */
        String getArgoId();
        /**
         * <code>string argoId=13;</code>
         * @return The bytes for argoId.
         */
        ByteString
        getArgoIdBytes();

        /**
         * <code>string androidId=14;</code>
         * @return The androidId.
         */
        String getAndroidId();
        /**
         * <code>string androidId=14;</code>
         * @return The bytes for androidId.
         */
        ByteString
        getAndroidIdBytes();

        /**
         * <pre>
         * ios idfa
         * </pre>
         *
         * <code>string idfa=15;</code>
         * @return The idfa.
         */
        String getIdfa();
        /**
         * <pre>
         * ios idfa
         * </pre>
         *
         * <code>string idfa=15;</code>
         * @return The bytes for idfa.
         */
        ByteString
        getIdfaBytes();
    }
    public static final class PublicParams extends
            GeneratedMessageLite<
                    PublicParams, PublicParams.Builder> implements
            PublicParamsOrBuilder {
        private PublicParams() {}

        /**
         * <pre>
         * device id
         * </pre>
         *
         * <code>string deviceId=1;</code>
         * @param value The deviceId to set.
         */
        private void setDeviceId(
                String value) {
            value.getClass();

            deviceId_ = value;
        }
        /**
         * <pre>
         * device id
         * </pre>
         *
         * <code>string deviceId=1;</code>
         */
        private void clearDeviceId() {

            deviceId_ = getDefaultInstance().getDeviceId();
        }
        /**
         * <pre>
         * device id
         * </pre>
         *
         * <code>string deviceId=1;</code>
         * @param value The bytes for deviceId to set.
         */
        private void setDeviceIdBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            deviceId_ = value.toStringUtf8();
        }

        public static final int DEVICEID_FIELD_NUMBER = 1;
        private String deviceId_ = "";
        public String getDeviceId() {
            return deviceId_;
        }
        public ByteString
        getDeviceIdBytes() {
            return ByteString.copyFromUtf8(deviceId_);
        }

        /**
         * <pre>
         * advertise id
         * </pre>
         *
         * <code>string adId=2;</code>
         * @param value The adId to set.
         */
        private void setAdId(
                String value) {
            value.getClass();

            adId_ = value;
        }
        /**
         * <pre>
         * advertise id
         * </pre>
         *
         * <code>string adId=2;</code>
         */
        private void clearAdId() {

            adId_ = getDefaultInstance().getAdId();
        }
        /**
         * <pre>
         * advertise id
         * </pre>
         *
         * <code>string adId=2;</code>
         * @param value The bytes for adId to set.
         */
        private void setAdIdBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            adId_ = value.toStringUtf8();
        }

        public static final int ADID_FIELD_NUMBER = 2;
        private String adId_ = "";
        public String getAdId() {
            return adId_;
        }
        public ByteString
        getAdIdBytes() {
            return ByteString.copyFromUtf8(adId_);
        }

        /**
         * <pre>
         * app ver
         * </pre>
         *
         * <code>string appVer=3;</code>
         * @param value The appVer to set.
         */
        private void setAppVer(
                String value) {
            value.getClass();

            appVer_ = value;
        }
        /**
         * <pre>
         * app ver
         * </pre>
         *
         * <code>string appVer=3;</code>
         */
        private void clearAppVer() {

            appVer_ = getDefaultInstance().getAppVer();
        }
        /**
         * <pre>
         * app ver
         * </pre>
         *
         * <code>string appVer=3;</code>
         * @param value The bytes for appVer to set.
         */
        private void setAppVerBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            appVer_ = value.toStringUtf8();
        }

        public static final int APPVER_FIELD_NUMBER = 3;
        private String appVer_ = "";
        public String getAppVer() {
            return appVer_;
        }
        public ByteString
        getAppVerBytes() {
            return ByteString.copyFromUtf8(appVer_);
        }

        /**
         * <pre>
         * os
         * </pre>
         *
         * <code>string osType=4;</code>
         * @param value The osType to set.
         */
        private void setOsType(
                String value) {
            value.getClass();

            osType_ = value;
        }
        /**
         * <pre>
         * os
         * </pre>
         *
         * <code>string osType=4;</code>
         */
        private void clearOsType() {

            osType_ = getDefaultInstance().getOsType();
        }
        /**
         * <pre>
         * os
         * </pre>
         *
         * <code>string osType=4;</code>
         * @param value The bytes for osType to set.
         */
        private void setOsTypeBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            osType_ = value.toStringUtf8();
        }

        public static final int OSTYPE_FIELD_NUMBER = 4;
        private String osType_ = "";
        public String getOsType() {
            return osType_;
        }
        public ByteString
        getOsTypeBytes() {
            return ByteString.copyFromUtf8(osType_);
        }

        /**
         * <pre>
         * os version
         * </pre>
         *
         * <code>string osVer=5;</code>
         * @param value The osVer to set.
         */
        private void setOsVer(
                String value) {
            value.getClass();

            osVer_ = value;
        }
        /**
         * <pre>
         * os version
         * </pre>
         *
         * <code>string osVer=5;</code>
         */
        private void clearOsVer() {

            osVer_ = getDefaultInstance().getOsVer();
        }
        /**
         * <pre>
         * os version
         * </pre>
         *
         * <code>string osVer=5;</code>
         * @param value The bytes for osVer to set.
         */
        private void setOsVerBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            osVer_ = value.toStringUtf8();
        }

        public static final int OSVER_FIELD_NUMBER = 5;
        private String osVer_ = "";
        public String getOsVer() {
            return osVer_;
        }
        public ByteString
        getOsVerBytes() {
            return ByteString.copyFromUtf8(osVer_);
        }

        /**
         * <pre>
         * device name
         * </pre>
         *
         * <code>string deviceName=6;</code>
         * @param value The deviceName to set.
         */
        private void setDeviceName(
                String value) {
            value.getClass();

            deviceName_ = value;
        }
        /**
         * <pre>
         * device name
         * </pre>
         *
         * <code>string deviceName=6;</code>
         */
        private void clearDeviceName() {

            deviceName_ = getDefaultInstance().getDeviceName();
        }
        /**
         * <pre>
         * device name
         * </pre>
         *
         * <code>string deviceName=6;</code>
         * @param value The bytes for deviceName to set.
         */
        private void setDeviceNameBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            deviceName_ = value.toStringUtf8();
        }

        public static final int DEVICENAME_FIELD_NUMBER = 6;
        private String deviceName_ = "";
        public String getDeviceName() {
            return deviceName_;
        }
        public ByteString
        getDeviceNameBytes() {
            return ByteString.copyFromUtf8(deviceName_);
        }

        /**
         * <code>string uuid=7;</code>
         * @param value The uuid to set.
         */
        private void setUuid(
                String value) {
            value.getClass();

            uuid_ = value;
        }
        /**
         * <code>string uuid=7;</code>
         */
        private void clearUuid() {

            uuid_ = getDefaultInstance().getUuid();
        }
        /**
         * <code>string uuid=7;</code>
         * @param value The bytes for uuid to set.
         */
        private void setUuidBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            uuid_ = value.toStringUtf8();
        }

        public static final int UUID_FIELD_NUMBER = 7;
        private String uuid_ = "";
        public String getUuid() {
            return uuid_;
        }
        public ByteString
        getUuidBytes() {
            return ByteString.copyFromUtf8(uuid_);
        }

        /**
         * <pre>
         * device imei
         * </pre>
         *
         * <code>string imei=8;</code>
         * @param value The imei to set.
         */
        private void setImei(
                String value) {
            value.getClass();

            imei_ = value;
        }
        /**
         * <pre>
         * device imei
         * </pre>
         *
         * <code>string imei=8;</code>
         */
        private void clearImei() {

            imei_ = getDefaultInstance().getImei();
        }
        /**
         * <pre>
         * device imei
         * </pre>
         *
         * <code>string imei=8;</code>
         * @param value The bytes for imei to set.
         */
        private void setImeiBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            imei_ = value.toStringUtf8();
        }

        public static final int IMEI_FIELD_NUMBER = 8;
        private String imei_ = "";
        public String getImei() {
            return imei_;
        }
        public ByteString
        getImeiBytes() {
            return ByteString.copyFromUtf8(imei_);
        }

        /**
         * <pre>
         * device oaid
         * </pre>
         *
         * <code>string oaid=9;</code>
         * @param value The oaid to set.
         */
        private void setOaid(
                String value) {
            value.getClass();

            oaid_ = value;
        }
        /**
         * <pre>
         * device oaid
         * </pre>
         *
         * <code>string oaid=9;</code>
         */
        private void clearOaid() {

            oaid_ = getDefaultInstance().getOaid();
        }
        /**
         * <pre>
         * device oaid
         * </pre>
         *
         * <code>string oaid=9;</code>
         * @param value The bytes for oaid to set.
         */
        private void setOaidBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            oaid_ = value.toStringUtf8();
        }

        public static final int OAID_FIELD_NUMBER = 9;
        private String oaid_ = "";
        public String getOaid() {
            return oaid_;
        }
        public ByteString
        getOaidBytes() {
            return ByteString.copyFromUtf8(oaid_);
        }

        /**
         * <code>string adsId=10;</code>
         * @param value The adsId to set.
         */
        private void setAdsId(
                String value) {
            value.getClass();

            adsId_ = value;
        }
        /**
         * <code>string adsId=10;</code>
         */
        private void clearAdsId() {

            adsId_ = getDefaultInstance().getAdsId();
        }
        /**
         * <code>string adsId=10;</code>
         * @param value The bytes for adsId to set.
         */
        private void setAdsIdBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            adsId_ = value.toStringUtf8();
        }

        public static final int ADSID_FIELD_NUMBER = 10;
        private String adsId_ = "";
        public String getAdsId() {
            return adsId_;
        }
        public ByteString
        getAdsIdBytes() {
            return ByteString.copyFromUtf8(adsId_);
        }

        /**
         * <pre>
         * MAC2
         * </pre>
         *
         * <code>string MAC2=11;</code>
         * @param value The mAC2 to set.
         */
        private void setMAC2(
                String value) {
            value.getClass();

            mAC2_ = value;
        }
        /**
         * <pre>
         * MAC2
         * </pre>
         *
         * <code>string MAC2=11;</code>
         */
        private void clearMAC2() {

            mAC2_ = getDefaultInstance().getMAC2();
        }
        /**
         * <pre>
         * MAC2
         * </pre>
         *
         * <code>string MAC2=11;</code>
         * @param value The bytes for mAC2 to set.
         */
        private void setMAC2Bytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            mAC2_ = value.toStringUtf8();
        }

        public static final int MAC2_FIELD_NUMBER = 11;
        private String mAC2_ = "";
        public String getMAC2() {
            return mAC2_;
        }
        public ByteString
        getMAC2Bytes() {
            return ByteString.copyFromUtf8(mAC2_);
        }

        /**
         * <pre>
         * umeng device token
         * </pre>
         *
         * <code>string umengDeviceToken=12;</code>
         * @param value The umengDeviceToken to set.
         */
        private void setUmengDeviceToken(
                String value) {
            value.getClass();

            umengDeviceToken_ = value;
        }
        /**
         * <pre>
         * umeng device token
         * </pre>
         *
         * <code>string umengDeviceToken=12;</code>
         */
        private void clearUmengDeviceToken() {

            umengDeviceToken_ = getDefaultInstance().getUmengDeviceToken();
        }
        /**
         * <pre>
         * umeng device token
         * </pre>
         *
         * <code>string umengDeviceToken=12;</code>
         * @param value The bytes for umengDeviceToken to set.
         */
        private void setUmengDeviceTokenBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            umengDeviceToken_ = value.toStringUtf8();
        }

        public static final int UMENGDEVICETOKEN_FIELD_NUMBER = 12;
        private String umengDeviceToken_ = "";
        public String getUmengDeviceToken() {
            return umengDeviceToken_;
        }
        public ByteString
        getUmengDeviceTokenBytes() {
            return ByteString.copyFromUtf8(umengDeviceToken_);
        }

        /**
         * <code>string argoId=13;</code>
         * @param value The argoId to set.
         */
        private void setArgoId(
                String value) {
            value.getClass();

            argoId_ = value;
        }
        /**
         * <code>string argoId=13;</code>
         */
        private void clearArgoId() {

            argoId_ = getDefaultInstance().getArgoId();
        }
        /**
         * <code>string argoId=13;</code>
         * @param value The bytes for argoId to set.
         */
        private void setArgoIdBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            argoId_ = value.toStringUtf8();
        }

        public static final int ARGOID_FIELD_NUMBER = 13;
        private String argoId_ = "";
        public String getArgoId() {
            return argoId_;
        }
        public ByteString
        getArgoIdBytes() {
            return ByteString.copyFromUtf8(argoId_);
        }

        /**
         * <code>string androidId=14;</code>
         * @param value The androidId to set.
         */
        private void setAndroidId(
                String value) {
            value.getClass();

            androidId_ = value;
        }
        /**
         * <code>string androidId=14;</code>
         */
        private void clearAndroidId() {

            androidId_ = getDefaultInstance().getAndroidId();
        }
        /**
         * <code>string androidId=14;</code>
         * @param value The bytes for androidId to set.
         */
        private void setAndroidIdBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            androidId_ = value.toStringUtf8();
        }

        public static final int ANDROIDID_FIELD_NUMBER = 14;
        private String androidId_ = "";
        public String getAndroidId() {
            return androidId_;
        }
        public ByteString
        getAndroidIdBytes() {
            return ByteString.copyFromUtf8(androidId_);
        }

        /**
         * <pre>
         * ios idfa
         * </pre>
         *
         * <code>string idfa=15;</code>
         * @param value The idfa to set.
         */
        private void setIdfa(
                String value) {
            value.getClass();

            idfa_ = value;
        }
        /**
         * <pre>
         * ios idfa
         * </pre>
         *
         * <code>string idfa=15;</code>
         */
        private void clearIdfa() {

            idfa_ = getDefaultInstance().getIdfa();
        }
        /**
         * <pre>
         * ios idfa
         * </pre>
         *
         * <code>string idfa=15;</code>
         * @param value The bytes for idfa to set.
         */
        private void setIdfaBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            idfa_ = value.toStringUtf8();
        }

        public static final int IDFA_FIELD_NUMBER = 15;
        private String idfa_ = "";
        public String getIdfa() {
            return idfa_;
        }
        public ByteString
        getIdfaBytes() {
            return ByteString.copyFromUtf8(idfa_);
        }

        public static PublicParams parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PublicParams parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PublicParams parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PublicParams parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PublicParams parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PublicParams parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PublicParams parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PublicParams parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PublicParams parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PublicParams parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PublicParams parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PublicParams parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PublicParams prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        PublicParams, Builder> implements
                PublicParamsOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * device id
             * </pre>
             *
             * <code>string deviceId=1;</code>
             * @return The deviceId.
             */
            @Override
            public String getDeviceId() {
                return instance.getDeviceId();
            }
            /**
             * <pre>
             * device id
             * </pre>
             *
             * <code>string deviceId=1;</code>
             * @return The bytes for deviceId.
             */
            @Override
            public ByteString
            getDeviceIdBytes() {
                return instance.getDeviceIdBytes();
            }
            /**
             * <pre>
             * device id
             * </pre>
             *
             * <code>string deviceId=1;</code>
             * @param value The deviceId to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceId(
                    String value) {
                copyOnWrite();
                instance.setDeviceId(value);
                return this;
            }
            /**
             * <pre>
             * device id
             * </pre>
             *
             * <code>string deviceId=1;</code>
             * @return This builder for chaining.
             */
            public Builder clearDeviceId() {
                copyOnWrite();
                instance.clearDeviceId();
                return this;
            }
            /**
             * <pre>
             * device id
             * </pre>
             *
             * <code>string deviceId=1;</code>
             * @param value The bytes for deviceId to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDeviceIdBytes(value);
                return this;
            }

            /**
             * <pre>
             * advertise id
             * </pre>
             *
             * <code>string adId=2;</code>
             * @return The adId.
             */
            @Override
            public String getAdId() {
                return instance.getAdId();
            }
            /**
             * <pre>
             * advertise id
             * </pre>
             *
             * <code>string adId=2;</code>
             * @return The bytes for adId.
             */
            @Override
            public ByteString
            getAdIdBytes() {
                return instance.getAdIdBytes();
            }
            /**
             * <pre>
             * advertise id
             * </pre>
             *
             * <code>string adId=2;</code>
             * @param value The adId to set.
             * @return This builder for chaining.
             */
            public Builder setAdId(
                    String value) {
                copyOnWrite();
                instance.setAdId(value);
                return this;
            }
            /**
             * <pre>
             * advertise id
             * </pre>
             *
             * <code>string adId=2;</code>
             * @return This builder for chaining.
             */
            public Builder clearAdId() {
                copyOnWrite();
                instance.clearAdId();
                return this;
            }
            /**
             * <pre>
             * advertise id
             * </pre>
             *
             * <code>string adId=2;</code>
             * @param value The bytes for adId to set.
             * @return This builder for chaining.
             */
            public Builder setAdIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAdIdBytes(value);
                return this;
            }

            /**
             * <pre>
             * app ver
             * </pre>
             *
             * <code>string appVer=3;</code>
             * @return The appVer.
             */
            @Override
            public String getAppVer() {
                return instance.getAppVer();
            }
            /**
             * <pre>
             * app ver
             * </pre>
             *
             * <code>string appVer=3;</code>
             * @return The bytes for appVer.
             */
            @Override
            public ByteString
            getAppVerBytes() {
                return instance.getAppVerBytes();
            }
            /**
             * <pre>
             * app ver
             * </pre>
             *
             * <code>string appVer=3;</code>
             * @param value The appVer to set.
             * @return This builder for chaining.
             */
            public Builder setAppVer(
                    String value) {
                copyOnWrite();
                instance.setAppVer(value);
                return this;
            }
            /**
             * <pre>
             * app ver
             * </pre>
             *
             * <code>string appVer=3;</code>
             * @return This builder for chaining.
             */
            public Builder clearAppVer() {
                copyOnWrite();
                instance.clearAppVer();
                return this;
            }
            /**
             * <pre>
             * app ver
             * </pre>
             *
             * <code>string appVer=3;</code>
             * @param value The bytes for appVer to set.
             * @return This builder for chaining.
             */
            public Builder setAppVerBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAppVerBytes(value);
                return this;
            }

            /**
             * <pre>
             * os
             * </pre>
             *
             * <code>string osType=4;</code>
             * @return The osType.
             */
            @Override
            public String getOsType() {
                return instance.getOsType();
            }
            /**
             * <pre>
             * os
             * </pre>
             *
             * <code>string osType=4;</code>
             * @return The bytes for osType.
             */
            @Override
            public ByteString
            getOsTypeBytes() {
                return instance.getOsTypeBytes();
            }
            /**
             * <pre>
             * os
             * </pre>
             *
             * <code>string osType=4;</code>
             * @param value The osType to set.
             * @return This builder for chaining.
             */
            public Builder setOsType(
                    String value) {
                copyOnWrite();
                instance.setOsType(value);
                return this;
            }
            /**
             * <pre>
             * os
             * </pre>
             *
             * <code>string osType=4;</code>
             * @return This builder for chaining.
             */
            public Builder clearOsType() {
                copyOnWrite();
                instance.clearOsType();
                return this;
            }
            /**
             * <pre>
             * os
             * </pre>
             *
             * <code>string osType=4;</code>
             * @param value The bytes for osType to set.
             * @return This builder for chaining.
             */
            public Builder setOsTypeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOsTypeBytes(value);
                return this;
            }

            /**
             * <pre>
             * os version
             * </pre>
             *
             * <code>string osVer=5;</code>
             * @return The osVer.
             */
            @Override
            public String getOsVer() {
                return instance.getOsVer();
            }
            /**
             * <pre>
             * os version
             * </pre>
             *
             * <code>string osVer=5;</code>
             * @return The bytes for osVer.
             */
            @Override
            public ByteString
            getOsVerBytes() {
                return instance.getOsVerBytes();
            }
            /**
             * <pre>
             * os version
             * </pre>
             *
             * <code>string osVer=5;</code>
             * @param value The osVer to set.
             * @return This builder for chaining.
             */
            public Builder setOsVer(
                    String value) {
                copyOnWrite();
                instance.setOsVer(value);
                return this;
            }
            /**
             * <pre>
             * os version
             * </pre>
             *
             * <code>string osVer=5;</code>
             * @return This builder for chaining.
             */
            public Builder clearOsVer() {
                copyOnWrite();
                instance.clearOsVer();
                return this;
            }
            /**
             * <pre>
             * os version
             * </pre>
             *
             * <code>string osVer=5;</code>
             * @param value The bytes for osVer to set.
             * @return This builder for chaining.
             */
            public Builder setOsVerBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOsVerBytes(value);
                return this;
            }

            /**
             * <pre>
             * device name
             * </pre>
             *
             * <code>string deviceName=6;</code>
             * @return The deviceName.
             */
            @Override
            public String getDeviceName() {
                return instance.getDeviceName();
            }
            /**
             * <pre>
             * device name
             * </pre>
             *
             * <code>string deviceName=6;</code>
             * @return The bytes for deviceName.
             */
            @Override
            public ByteString
            getDeviceNameBytes() {
                return instance.getDeviceNameBytes();
            }
            /**
             * <pre>
             * device name
             * </pre>
             *
             * <code>string deviceName=6;</code>
             * @param value The deviceName to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceName(
                    String value) {
                copyOnWrite();
                instance.setDeviceName(value);
                return this;
            }
            /**
             * <pre>
             * device name
             * </pre>
             *
             * <code>string deviceName=6;</code>
             * @return This builder for chaining.
             */
            public Builder clearDeviceName() {
                copyOnWrite();
                instance.clearDeviceName();
                return this;
            }
            /**
             * <pre>
             * device name
             * </pre>
             *
             * <code>string deviceName=6;</code>
             * @param value The bytes for deviceName to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDeviceNameBytes(value);
                return this;
            }

            /**
             * <code>string uuid=7;</code>
             * @return The uuid.
             */
            @Override
            public String getUuid() {
                return instance.getUuid();
            }
            /**
             * <code>string uuid=7;</code>
             * @return The bytes for uuid.
             */
            @Override
            public ByteString
            getUuidBytes() {
                return instance.getUuidBytes();
            }
            /**
             * <code>string uuid=7;</code>
             * @param value The uuid to set.
             * @return This builder for chaining.
             */
            public Builder setUuid(
                    String value) {
                copyOnWrite();
                instance.setUuid(value);
                return this;
            }
            /**
             * <code>string uuid=7;</code>
             * @return This builder for chaining.
             */
            public Builder clearUuid() {
                copyOnWrite();
                instance.clearUuid();
                return this;
            }
            /**
             * <code>string uuid=7;</code>
             * @param value The bytes for uuid to set.
             * @return This builder for chaining.
             */
            public Builder setUuidBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUuidBytes(value);
                return this;
            }

            /**
             * <pre>
             * device imei
             * </pre>
             *
             * <code>string imei=8;</code>
             * @return The imei.
             */
            @Override
            public String getImei() {
                return instance.getImei();
            }
            /**
             * <pre>
             * device imei
             * </pre>
             *
             * <code>string imei=8;</code>
             * @return The bytes for imei.
             */
            @Override
            public ByteString
            getImeiBytes() {
                return instance.getImeiBytes();
            }
            /**
             * <pre>
             * device imei
             * </pre>
             *
             * <code>string imei=8;</code>
             * @param value The imei to set.
             * @return This builder for chaining.
             */
            public Builder setImei(
                    String value) {
                copyOnWrite();
                instance.setImei(value);
                return this;
            }
            /**
             * <pre>
             * device imei
             * </pre>
             *
             * <code>string imei=8;</code>
             * @return This builder for chaining.
             */
            public Builder clearImei() {
                copyOnWrite();
                instance.clearImei();
                return this;
            }
            /**
             * <pre>
             * device imei
             * </pre>
             *
             * <code>string imei=8;</code>
             * @param value The bytes for imei to set.
             * @return This builder for chaining.
             */
            public Builder setImeiBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setImeiBytes(value);
                return this;
            }

            /**
             * <pre>
             * device oaid
             * </pre>
             *
             * <code>string oaid=9;</code>
             * @return The oaid.
             */
            @Override
            public String getOaid() {
                return instance.getOaid();
            }
            /**
             * <pre>
             * device oaid
             * </pre>
             *
             * <code>string oaid=9;</code>
             * @return The bytes for oaid.
             */
            @Override
            public ByteString
            getOaidBytes() {
                return instance.getOaidBytes();
            }
            /**
             * <pre>
             * device oaid
             * </pre>
             *
             * <code>string oaid=9;</code>
             * @param value The oaid to set.
             * @return This builder for chaining.
             */
            public Builder setOaid(
                    String value) {
                copyOnWrite();
                instance.setOaid(value);
                return this;
            }
            /**
             * <pre>
             * device oaid
             * </pre>
             *
             * <code>string oaid=9;</code>
             * @return This builder for chaining.
             */
            public Builder clearOaid() {
                copyOnWrite();
                instance.clearOaid();
                return this;
            }
            /**
             * <pre>
             * device oaid
             * </pre>
             *
             * <code>string oaid=9;</code>
             * @param value The bytes for oaid to set.
             * @return This builder for chaining.
             */
            public Builder setOaidBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOaidBytes(value);
                return this;
            }

            /**
             * <code>string adsId=10;</code>
             * @return The adsId.
             */
            @Override
            public String getAdsId() {
                return instance.getAdsId();
            }
            /**
             * <code>string adsId=10;</code>
             * @return The bytes for adsId.
             */
            @Override
            public ByteString
            getAdsIdBytes() {
                return instance.getAdsIdBytes();
            }
            /**
             * <code>string adsId=10;</code>
             * @param value The adsId to set.
             * @return This builder for chaining.
             */
            public Builder setAdsId(
                    String value) {
                copyOnWrite();
                instance.setAdsId(value);
                return this;
            }
            /**
             * <code>string adsId=10;</code>
             * @return This builder for chaining.
             */
            public Builder clearAdsId() {
                copyOnWrite();
                instance.clearAdsId();
                return this;
            }
            /**
             * <code>string adsId=10;</code>
             * @param value The bytes for adsId to set.
             * @return This builder for chaining.
             */
            public Builder setAdsIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAdsIdBytes(value);
                return this;
            }

            /**
             * <pre>
             * MAC2
             * </pre>
             *
             * <code>string MAC2=11;</code>
             * @return The mAC2.
             */
            @Override
            public String getMAC2() {
                return instance.getMAC2();
            }
            /**
             * <pre>
             * MAC2
             * </pre>
             *
             * <code>string MAC2=11;</code>
             * @return The bytes for mAC2.
             */
            @Override
            public ByteString
            getMAC2Bytes() {
                return instance.getMAC2Bytes();
            }
            /**
             * <pre>
             * MAC2
             * </pre>
             *
             * <code>string MAC2=11;</code>
             * @param value The mAC2 to set.
             * @return This builder for chaining.
             */
            public Builder setMAC2(
                    String value) {
                copyOnWrite();
                instance.setMAC2(value);
                return this;
            }
            /**
             * <pre>
             * MAC2
             * </pre>
             *
             * <code>string MAC2=11;</code>
             * @return This builder for chaining.
             */
            public Builder clearMAC2() {
                copyOnWrite();
                instance.clearMAC2();
                return this;
            }
            /**
             * <pre>
             * MAC2
             * </pre>
             *
             * <code>string MAC2=11;</code>
             * @param value The bytes for mAC2 to set.
             * @return This builder for chaining.
             */
            public Builder setMAC2Bytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMAC2Bytes(value);
                return this;
            }

            /**
             * <pre>
             * umeng device token
             * </pre>
             *
             * <code>string umengDeviceToken=12;</code>
             * @return The umengDeviceToken.
             */
            @Override
            public String getUmengDeviceToken() {
                return instance.getUmengDeviceToken();
            }
            /**
             * <pre>
             * umeng device token
             * </pre>
             *
             * <code>string umengDeviceToken=12;</code>
             * @return The bytes for umengDeviceToken.
             */
            @Override
            public ByteString
            getUmengDeviceTokenBytes() {
                return instance.getUmengDeviceTokenBytes();
            }
            /**
             * <pre>
             * umeng device token
             * </pre>
             *
             * <code>string umengDeviceToken=12;</code>
             * @param value The umengDeviceToken to set.
             * @return This builder for chaining.
             */
            public Builder setUmengDeviceToken(
                    String value) {
                copyOnWrite();
                instance.setUmengDeviceToken(value);
                return this;
            }
            /**
             * <pre>
             * umeng device token
             * </pre>
             *
             * <code>string umengDeviceToken=12;</code>
             * @return This builder for chaining.
             */
            public Builder clearUmengDeviceToken() {
                copyOnWrite();
                instance.clearUmengDeviceToken();
                return this;
            }
            /**
             * <pre>
             * umeng device token
             * </pre>
             *
             * <code>string umengDeviceToken=12;</code>
             * @param value The bytes for umengDeviceToken to set.
             * @return This builder for chaining.
             */
            public Builder setUmengDeviceTokenBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUmengDeviceTokenBytes(value);
                return this;
            }

            /**
             * <code>string argoId=13;</code>
             * @return The argoId.
             */
            @Override
            public String getArgoId() {
                return instance.getArgoId();
            }
            /**
             * <code>string argoId=13;</code>
             * @return The bytes for argoId.
             */
            @Override
            public ByteString
            getArgoIdBytes() {
                return instance.getArgoIdBytes();
            }
            /**
             * <code>string argoId=13;</code>
             * @param value The argoId to set.
             * @return This builder for chaining.
             */
            public Builder setArgoId(
                    String value) {
                copyOnWrite();
                instance.setArgoId(value);
                return this;
            }
            /**
             * <code>string argoId=13;</code>
             * @return This builder for chaining.
             */
            public Builder clearArgoId() {
                copyOnWrite();
                instance.clearArgoId();
                return this;
            }
            /**
             * <code>string argoId=13;</code>
             * @param value The bytes for argoId to set.
             * @return This builder for chaining.
             */
            public Builder setArgoIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setArgoIdBytes(value);
                return this;
            }

            /**
             * <code>string androidId=14;</code>
             * @return The androidId.
             */
            @Override
            public String getAndroidId() {
                return instance.getAndroidId();
            }
            /**
             * <code>string androidId=14;</code>
             * @return The bytes for androidId.
             */
            @Override
            public ByteString
            getAndroidIdBytes() {
                return instance.getAndroidIdBytes();
            }
            /**
             * <code>string androidId=14;</code>
             * @param value The androidId to set.
             * @return This builder for chaining.
             */
            public Builder setAndroidId(
                    String value) {
                copyOnWrite();
                instance.setAndroidId(value);
                return this;
            }
            /**
             * <code>string androidId=14;</code>
             * @return This builder for chaining.
             */
            public Builder clearAndroidId() {
                copyOnWrite();
                instance.clearAndroidId();
                return this;
            }
            /**
             * <code>string androidId=14;</code>
             * @param value The bytes for androidId to set.
             * @return This builder for chaining.
             */
            public Builder setAndroidIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAndroidIdBytes(value);
                return this;
            }

            /**
             * <pre>
             * ios idfa
             * </pre>
             *
             * <code>string idfa=15;</code>
             * @return The idfa.
             */
            @Override
            public String getIdfa() {
                return instance.getIdfa();
            }
            /**
             * <pre>
             * ios idfa
             * </pre>
             *
             * <code>string idfa=15;</code>
             * @return The bytes for idfa.
             */
            @Override
            public ByteString
            getIdfaBytes() {
                return instance.getIdfaBytes();
            }
            /**
             * <pre>
             * ios idfa
             * </pre>
             *
             * <code>string idfa=15;</code>
             * @param value The idfa to set.
             * @return This builder for chaining.
             */
            public Builder setIdfa(
                    String value) {
                copyOnWrite();
                instance.setIdfa(value);
                return this;
            }
            /**
             * <pre>
             * ios idfa
             * </pre>
             *
             * <code>string idfa=15;</code>
             * @return This builder for chaining.
             */
            public Builder clearIdfa() {
                copyOnWrite();
                instance.clearIdfa();
                return this;
            }
            /**
             * <pre>
             * ios idfa
             * </pre>
             *
             * <code>string idfa=15;</code>
             * @param value The bytes for idfa to set.
             * @return This builder for chaining.
             */
            public Builder setIdfaBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setIdfaBytes(value);
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PublicParams();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "deviceId_",
                            "adId_",
                            "appVer_",
                            "osType_",
                            "osVer_",
                            "deviceName_",
                            "uuid_",
                            "imei_",
                            "oaid_",
                            "adsId_",
                            "mAC2_",
                            "umengDeviceToken_",
                            "argoId_",
                            "androidId_",
                            "idfa_",
                    };
                    String info =
                            "\u0000\u000f\u0000\u0000\u0001\u000f\u000f\u0000\u0000\u0000\u0001\u0208" +
                                    "\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0208" +
                                    "\n\u0208\u000b\u0208\f\u0208\r\u0208\u000e\u0208\u000f\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<PublicParams> parser = PARSER;
                    if (parser == null) {
                        synchronized (PublicParams.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<PublicParams>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final PublicParams DEFAULT_INSTANCE;
        static {
            PublicParams defaultInstance = new PublicParams();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    PublicParams.class, defaultInstance);
        }

        public static PublicParams getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<PublicParams> PARSER;

        public static Parser<PublicParams> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface PrivateParamsOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string type=1;</code>
         * @return The type.
         */
        String getType();
        /**
         * <code>string type=1;</code>
         * @return The bytes for type.
         */
        ByteString
        getTypeBytes();

        /**
         * <code>string userCode=2;</code>
         * @return The userCode.
         */
        String getUserCode();
        /**
         * <code>string userCode=2;</code>
         * @return The bytes for userCode.
         */
        ByteString
        getUserCodeBytes();

        /**
         * <code>string openId=3;</code>
         * @return The openId.
         */
        String getOpenId();
        /**
         * <code>string openId=3;</code>
         * @return The bytes for openId.
         */
        ByteString
        getOpenIdBytes();

        /**
         * <code>string flag=4;</code>
         * @return The flag.
         */
        String getFlag();
        /**
         * <code>string flag=4;</code>
         * @return The bytes for flag.
         */
        ByteString
        getFlagBytes();

        /**
         * <pre>
         * operation system
         * </pre>
         *
         * <code>string os=5;</code>
         * @return The os.
         */
        String getOs();
        /**
         * <pre>
         * operation system
         * </pre>
         *
         * <code>string os=5;</code>
         * @return The bytes for os.
         */
        ByteString
        getOsBytes();

        /**
         * <pre>
         * device MAC address
         * </pre>
         *
         * <code>string mac=6;</code>
         * @return The mac.
         */
        String getMac();
        /**
         * <pre>
         * device MAC address
         * </pre>
         *
         * <code>string mac=6;</code>
         * @return The bytes for mac.
         */
        ByteString
        getMacBytes();

        /**
         * <pre>
         * language
         * </pre>
         *
         * <code>string lang=7;</code>
         * @return The lang.
         */
        String getLang();
        /**
         * <pre>
         * language
         * </pre>
         *
         * <code>string lang=7;</code>
         * @return The bytes for lang.
         */
        ByteString
        getLangBytes();

        /**
         * <pre>
         * token value
         * </pre>
         *
         * <code>string token=8;</code>
         * @return The token.
         */
        String getToken();
        /**
         * <pre>
         * token value
         * </pre>
         *
         * <code>string token=8;</code>
         * @return The bytes for token.
         */
        ByteString
        getTokenBytes();

        /**
         * <pre>
         * sdk ver
         * </pre>
         *
         * <code>string unitySdkVer=9;</code>
         * @return The unitySdkVer.
         */
        String getUnitySdkVer();
        /**
         * <pre>
         * sdk ver
         * </pre>
         *
         * <code>string unitySdkVer=9;</code>
         * @return The bytes for unitySdkVer.
         */
        ByteString
        getUnitySdkVerBytes();

        /**
         * <code>string selfUserCode=10;</code>
         * @return The selfUserCode.
         */
        String getSelfUserCode();
        /**
         * <code>string selfUserCode=10;</code>
         * @return The bytes for selfUserCode.
         */
        ByteString
        getSelfUserCodeBytes();

        /**
         * <code>string selfOpenid=11;</code>
         * @return The selfOpenid.
         */
        String getSelfOpenid();
        /**
         * <code>string selfOpenid=11;</code>
         * @return The bytes for selfOpenid.
         */
        ByteString
        getSelfOpenidBytes();

        /**
         * <code>string ts=12;</code>
         * @return The ts.
         */
        String getTs();
        /**
         * <code>string ts=12;</code>
         * @return The bytes for ts.
         */
        ByteString
        getTsBytes();

        /**
         * <code>string _sid=13;</code>
         * @return The Sid.
         */
        String getSid();
        /**
         * <code>string _sid=13;</code>
         * @return The bytes for Sid.
         */
        ByteString
        getSidBytes();

        /**
         * <code>string mapId=14;</code>
         * @return The mapId.
         */
        String getMapId();
        /**
         * <code>string mapId=14;</code>
         * @return The bytes for mapId.
         */
        ByteString
        getMapIdBytes();

        /**
         * <pre>
         * event attributes
         * </pre>
         *
         * <code>map&lt;string, string&gt; eventAttributes=15;</code>
         */
        int getEventAttributesCount();
        /**
         * <pre>
         * event attributes
         * </pre>
         *
         * <code>map&lt;string, string&gt; eventAttributes=15;</code>
         */
        boolean containsEventAttributes(
                String key);
        /**
         * Use {@link #getEventAttributesMap()} instead.
         */
        @Deprecated
        Map<String, String>
        getEventAttributes();
        /**
         * <pre>
         * event attributes
         * </pre>
         *
         * <code>map&lt;string, string&gt; eventAttributes=15;</code>
         */
        Map<String, String>
        getEventAttributesMap();
        /**
         * <pre>
         * event attributes
         * </pre>
         *
         * <code>map&lt;string, string&gt; eventAttributes=15;</code>
         */

        String getEventAttributesOrDefault(
                String key,
                String defaultValue);
        /**
         * <pre>
         * event attributes
         * </pre>
         *
         * <code>map&lt;string, string&gt; eventAttributes=15;</code>
         */

        String getEventAttributesOrThrow(
                String key);
    }
    public static final class PrivateParams extends
            GeneratedMessageLite<
                    PrivateParams, PrivateParams.Builder> implements
            PrivateParamsOrBuilder {
        private PrivateParams() {}

        /**
         * <code>string type=1;</code>
         * @param value The type to set.
         */
        private void setType(
                String value) {
            value.getClass();

            type_ = value;
        }
        /**
         * <code>string type=1;</code>
         */
        private void clearType() {

            type_ = getDefaultInstance().getType();
        }
        /**
         * <code>string type=1;</code>
         * @param value The bytes for type to set.
         */
        private void setTypeBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            type_ = value.toStringUtf8();
        }

        public static final int TYPE_FIELD_NUMBER = 1;
        private String type_ = "";
        public String getType() {
            return type_;
        }
        public ByteString
        getTypeBytes() {
            return ByteString.copyFromUtf8(type_);
        }

        /**
         * <code>string userCode=2;</code>
         * @param value The userCode to set.
         */
        private void setUserCode(
                String value) {
            value.getClass();

            userCode_ = value;
        }
        /**
         * <code>string userCode=2;</code>
         */
        private void clearUserCode() {

            userCode_ = getDefaultInstance().getUserCode();
        }
        /**
         * <code>string userCode=2;</code>
         * @param value The bytes for userCode to set.
         */
        private void setUserCodeBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            userCode_ = value.toStringUtf8();
        }

        public static final int USERCODE_FIELD_NUMBER = 2;
        private String userCode_ = "";
        public String getUserCode() {
            return userCode_;
        }
        public ByteString
        getUserCodeBytes() {
            return ByteString.copyFromUtf8(userCode_);
        }

        /**
         * <code>string openId=3;</code>
         * @param value The openId to set.
         */
        private void setOpenId(
                String value) {
            value.getClass();

            openId_ = value;
        }
        /**
         * <code>string openId=3;</code>
         */
        private void clearOpenId() {

            openId_ = getDefaultInstance().getOpenId();
        }
        /**
         * <code>string openId=3;</code>
         * @param value The bytes for openId to set.
         */
        private void setOpenIdBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            openId_ = value.toStringUtf8();
        }

        public static final int OPENID_FIELD_NUMBER = 3;
        private String openId_ = "";
        public String getOpenId() {
            return openId_;
        }
        public ByteString
        getOpenIdBytes() {
            return ByteString.copyFromUtf8(openId_);
        }

        /**
         * <code>string flag=4;</code>
         * @param value The flag to set.
         */
        private void setFlag(
                String value) {
            value.getClass();

            flag_ = value;
        }
        /**
         * <code>string flag=4;</code>
         */
        private void clearFlag() {

            flag_ = getDefaultInstance().getFlag();
        }
        /**
         * <code>string flag=4;</code>
         * @param value The bytes for flag to set.
         */
        private void setFlagBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            flag_ = value.toStringUtf8();
        }

        public static final int FLAG_FIELD_NUMBER = 4;
        private String flag_ = "";
        public String getFlag() {
            return flag_;
        }
        public ByteString
        getFlagBytes() {
            return ByteString.copyFromUtf8(flag_);
        }

        /**
         * <pre>
         * operation system
         * </pre>
         *
         * <code>string os=5;</code>
         * @param value The os to set.
         */
        private void setOs(
                String value) {
            value.getClass();

            os_ = value;
        }
        /**
         * <pre>
         * operation system
         * </pre>
         *
         * <code>string os=5;</code>
         */
        private void clearOs() {

            os_ = getDefaultInstance().getOs();
        }
        /**
         * <pre>
         * operation system
         * </pre>
         *
         * <code>string os=5;</code>
         * @param value The bytes for os to set.
         */
        private void setOsBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            os_ = value.toStringUtf8();
        }

        public static final int OS_FIELD_NUMBER = 5;
        private String os_ = "";
        public String getOs() {
            return os_;
        }
        public ByteString
        getOsBytes() {
            return ByteString.copyFromUtf8(os_);
        }

        /**
         * <pre>
         * device MAC address
         * </pre>
         *
         * <code>string mac=6;</code>
         * @param value The mac to set.
         */
        private void setMac(
                String value) {
            value.getClass();

            mac_ = value;
        }
        /**
         * <pre>
         * device MAC address
         * </pre>
         *
         * <code>string mac=6;</code>
         */
        private void clearMac() {

            mac_ = getDefaultInstance().getMac();
        }
        /**
         * <pre>
         * device MAC address
         * </pre>
         *
         * <code>string mac=6;</code>
         * @param value The bytes for mac to set.
         */
        private void setMacBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            mac_ = value.toStringUtf8();
        }

        public static final int MAC_FIELD_NUMBER = 6;
        private String mac_ = "";
        public String getMac() {
            return mac_;
        }
        public ByteString
        getMacBytes() {
            return ByteString.copyFromUtf8(mac_);
        }

        /**
         * <pre>
         * language
         * </pre>
         *
         * <code>string lang=7;</code>
         * @param value The lang to set.
         */
        private void setLang(
                String value) {
            value.getClass();

            lang_ = value;
        }
        /**
         * <pre>
         * language
         * </pre>
         *
         * <code>string lang=7;</code>
         */
        private void clearLang() {

            lang_ = getDefaultInstance().getLang();
        }
        /**
         * <pre>
         * language
         * </pre>
         *
         * <code>string lang=7;</code>
         * @param value The bytes for lang to set.
         */
        private void setLangBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            lang_ = value.toStringUtf8();
        }

        public static final int LANG_FIELD_NUMBER = 7;
        private String lang_ = "";
        public String getLang() {
            return lang_;
        }
        public ByteString
        getLangBytes() {
            return ByteString.copyFromUtf8(lang_);
        }

        /**
         * <pre>
         * token value
         * </pre>
         *
         * <code>string token=8;</code>
         * @param value The token to set.
         */
        private void setToken(
                String value) {
            value.getClass();

            token_ = value;
        }
        /**
         * <pre>
         * token value
         * </pre>
         *
         * <code>string token=8;</code>
         */
        private void clearToken() {

            token_ = getDefaultInstance().getToken();
        }
        /**
         * <pre>
         * token value
         * </pre>
         *
         * <code>string token=8;</code>
         * @param value The bytes for token to set.
         */
        private void setTokenBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            token_ = value.toStringUtf8();
        }

        public static final int TOKEN_FIELD_NUMBER = 8;
        private String token_ = "";
        public String getToken() {
            return token_;
        }
        public ByteString
        getTokenBytes() {
            return ByteString.copyFromUtf8(token_);
        }

        /**
         * <pre>
         * sdk ver
         * </pre>
         *
         * <code>string unitySdkVer=9;</code>
         * @param value The unitySdkVer to set.
         */
        private void setUnitySdkVer(
                String value) {
            value.getClass();

            unitySdkVer_ = value;
        }
        /**
         * <pre>
         * sdk ver
         * </pre>
         *
         * <code>string unitySdkVer=9;</code>
         */
        private void clearUnitySdkVer() {

            unitySdkVer_ = getDefaultInstance().getUnitySdkVer();
        }
        /**
         * <pre>
         * sdk ver
         * </pre>
         *
         * <code>string unitySdkVer=9;</code>
         * @param value The bytes for unitySdkVer to set.
         */
        private void setUnitySdkVerBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            unitySdkVer_ = value.toStringUtf8();
        }

        public static final int UNITY_SDK_VER_FIELD_NUMBER = 9;
        private String unitySdkVer_ = "";
        public String getUnitySdkVer() {
            return unitySdkVer_;
        }
        public ByteString
        getUnitySdkVerBytes() {
            return ByteString.copyFromUtf8(unitySdkVer_);
        }

        /**
         * <code>string selfUserCode=10;</code>
         * @param value The selfUserCode to set.
         */
        private void setSelfUserCode(
                String value) {
            value.getClass();

            selfUserCode_ = value;
        }
        /**
         * <code>string selfUserCode=10;</code>
         */
        private void clearSelfUserCode() {

            selfUserCode_ = getDefaultInstance().getSelfUserCode();
        }
        /**
         * <code>string selfUserCode=10;</code>
         * @param value The bytes for selfUserCode to set.
         */
        private void setSelfUserCodeBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            selfUserCode_ = value.toStringUtf8();
        }

        public static final int SELFUSERCODE_FIELD_NUMBER = 10;
        private String selfUserCode_ = "";
        public String getSelfUserCode() {
            return selfUserCode_;
        }
        public ByteString
        getSelfUserCodeBytes() {
            return ByteString.copyFromUtf8(selfUserCode_);
        }

        /**
         * <code>string selfOpenid=11;</code>
         * @param value The selfOpenid to set.
         */
        private void setSelfOpenid(
                String value) {
            value.getClass();

            selfOpenid_ = value;
        }
        /**
         * <code>string selfOpenid=11;</code>
         */
        private void clearSelfOpenid() {

            selfOpenid_ = getDefaultInstance().getSelfOpenid();
        }
        /**
         * <code>string selfOpenid=11;</code>
         * @param value The bytes for selfOpenid to set.
         */
        private void setSelfOpenidBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            selfOpenid_ = value.toStringUtf8();
        }

        public static final int SELFOPENID_FIELD_NUMBER = 11;
        private String selfOpenid_ = "";
        public String getSelfOpenid() {
            return selfOpenid_;
        }
        public ByteString
        getSelfOpenidBytes() {
            return ByteString.copyFromUtf8(selfOpenid_);
        }

        /**
         * <code>string ts=12;</code>
         * @param value The ts to set.
         */
        private void setTs(
                String value) {
            value.getClass();

            ts_ = value;
        }
        /**
         * <code>string ts=12;</code>
         */
        private void clearTs() {

            ts_ = getDefaultInstance().getTs();
        }
        /**
         * <code>string ts=12;</code>
         * @param value The bytes for ts to set.
         */
        private void setTsBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            ts_ = value.toStringUtf8();
        }

        public static final int TS_FIELD_NUMBER = 12;
        private String ts_ = "";
        public String getTs() {
            return ts_;
        }
        public ByteString
        getTsBytes() {
            return ByteString.copyFromUtf8(ts_);
        }

        /**
         * <code>string _sid=13;</code>
         * @param value The Sid to set.
         */
        private void setSid(
                String value) {
            value.getClass();

            Sid_ = value;
        }
        /**
         * <code>string _sid=13;</code>
         */
        private void clearSid() {

            Sid_ = getDefaultInstance().getSid();
        }
        /**
         * <code>string _sid=13;</code>
         * @param value The bytes for Sid to set.
         */
        private void setSidBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            Sid_ = value.toStringUtf8();
        }

        public static final int _SID_FIELD_NUMBER = 13;
        private String Sid_ = "";
        public String getSid() {
            return Sid_;
        }
        public ByteString
        getSidBytes() {
            return ByteString.copyFromUtf8(Sid_);
        }

        /**
         * <code>string mapId=14;</code>
         * @param value The mapId to set.
         */
        private void setMapId(
                String value) {
            value.getClass();

            mapId_ = value;
        }
        /**
         * <code>string mapId=14;</code>
         */
        private void clearMapId() {

            mapId_ = getDefaultInstance().getMapId();
        }
        /**
         * <code>string mapId=14;</code>
         * @param value The bytes for mapId to set.
         */
        private void setMapIdBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            mapId_ = value.toStringUtf8();
        }

        public static final int MAPID_FIELD_NUMBER = 14;
        private String mapId_ = "";
        public String getMapId() {
            return mapId_;
        }
        public ByteString
        getMapIdBytes() {
            return ByteString.copyFromUtf8(mapId_);
        }

        private static final class EventAttributesDefaultEntryHolder {
            static final MapEntryLite<
                    String, String> defaultEntry =
                    MapEntryLite
                            .<String, String>newDefaultInstance(
                                    WireFormat.FieldType.STRING,
                                    "",
                                    WireFormat.FieldType.STRING,
                                    "");
        }

        private MapFieldLite<
                String, String> eventAttributes_ =
                MapFieldLite.emptyMapField();
        private MapFieldLite<String, String>
        internalGetEventAttributes() {
            return eventAttributes_;
        }
        private MapFieldLite<String, String>
        internalGetMutableEventAttributes() {
            if (!eventAttributes_.isMutable()) {
                eventAttributes_ = eventAttributes_.mutableCopy();
            }
            return eventAttributes_;
        }

        public static final int EVENT_ATTRIBUTES_FIELD_NUMBER = 15;

        public int getEventAttributesCount() {
            return internalGetEventAttributes().size();
        }
        /**
         * <pre>
         * event attributes
         * </pre>
         *
         * <code>map&lt;string, string&gt; eventAttributes=15;</code>
         */

        public boolean containsEventAttributes(
                String key) {
            key.getClass();
            return internalGetEventAttributes().containsKey(key);
        }

        /**
         * Use {@link #getEventAttributesMap()} instead.
         */
        @Deprecated
        public Map<String, String>
        getEventAttributes() {
            return getEventAttributesMap();
        }

        public Map<String, String>
        getEventAttributesMap() {
            return Collections.unmodifiableMap(
                    internalGetEventAttributes());
        }

        public String getEventAttributesOrDefault(
                String key,
                String defaultValue) {
            key.getClass();
            MapFieldLite<String, String>
                    map = internalGetEventAttributes();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        public String getEventAttributesOrThrow(
                String key) {
            key.getClass();
            MapFieldLite<String, String>
                    map = internalGetEventAttributes();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        private Map<String, String>
        getMutableEventAttributesMap() {
            return internalGetMutableEventAttributes();
        }

        public static PrivateParams parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PrivateParams parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PrivateParams parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PrivateParams parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PrivateParams parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PrivateParams parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PrivateParams parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PrivateParams parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PrivateParams parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PrivateParams parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PrivateParams parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PrivateParams parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PrivateParams prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        PrivateParams, Builder> implements
                PrivateParamsOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string type=1;</code>
             * @return The type.
             */
            @Override
            public String getType() {
                return instance.getType();
            }
            /**
             * <code>string type=1;</code>
             * @return The bytes for type.
             */
            @Override
            public ByteString
            getTypeBytes() {
                return instance.getTypeBytes();
            }
            /**
             * <code>string type=1;</code>
             * @param value The type to set.
             * @return This builder for chaining.
             */
            public Builder setType(
                    String value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }
            /**
             * <code>string type=1;</code>
             * @return This builder for chaining.
             */
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }
            /**
             * <code>string type=1;</code>
             * @param value The bytes for type to set.
             * @return This builder for chaining.
             */
            public Builder setTypeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTypeBytes(value);
                return this;
            }

            /**
             * <code>string userCode=2;</code>
             * @return The userCode.
             */
            @Override
            public String getUserCode() {
                return instance.getUserCode();
            }
            /**
             * <code>string userCode=2;</code>
             * @return The bytes for userCode.
             */
            @Override
            public ByteString
            getUserCodeBytes() {
                return instance.getUserCodeBytes();
            }
            /**
             * <code>string userCode=2;</code>
             * @param value The userCode to set.
             * @return This builder for chaining.
             */
            public Builder setUserCode(
                    String value) {
                copyOnWrite();
                instance.setUserCode(value);
                return this;
            }
            /**
             * <code>string userCode=2;</code>
             * @return This builder for chaining.
             */
            public Builder clearUserCode() {
                copyOnWrite();
                instance.clearUserCode();
                return this;
            }
            /**
             * <code>string userCode=2;</code>
             * @param value The bytes for userCode to set.
             * @return This builder for chaining.
             */
            public Builder setUserCodeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUserCodeBytes(value);
                return this;
            }

            /**
             * <code>string openId=3;</code>
             * @return The openId.
             */
            @Override
            public String getOpenId() {
                return instance.getOpenId();
            }
            /**
             * <code>string openId=3;</code>
             * @return The bytes for openId.
             */
            @Override
            public ByteString
            getOpenIdBytes() {
                return instance.getOpenIdBytes();
            }
            /**
             * <code>string openId=3;</code>
             * @param value The openId to set.
             * @return This builder for chaining.
             */
            public Builder setOpenId(
                    String value) {
                copyOnWrite();
                instance.setOpenId(value);
                return this;
            }
            /**
             * <code>string openId=3;</code>
             * @return This builder for chaining.
             */
            public Builder clearOpenId() {
                copyOnWrite();
                instance.clearOpenId();
                return this;
            }
            /**
             * <code>string openId=3;</code>
             * @param value The bytes for openId to set.
             * @return This builder for chaining.
             */
            public Builder setOpenIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOpenIdBytes(value);
                return this;
            }

            /**
             * <code>string flag=4;</code>
             * @return The flag.
             */
            @Override
            public String getFlag() {
                return instance.getFlag();
            }
            /**
             * <code>string flag=4;</code>
             * @return The bytes for flag.
             */
            @Override
            public ByteString
            getFlagBytes() {
                return instance.getFlagBytes();
            }
            /**
             * <code>string flag=4;</code>
             * @param value The flag to set.
             * @return This builder for chaining.
             */
            public Builder setFlag(
                    String value) {
                copyOnWrite();
                instance.setFlag(value);
                return this;
            }
            /**
             * <code>string flag=4;</code>
             * @return This builder for chaining.
             */
            public Builder clearFlag() {
                copyOnWrite();
                instance.clearFlag();
                return this;
            }
            /**
             * <code>string flag=4;</code>
             * @param value The bytes for flag to set.
             * @return This builder for chaining.
             */
            public Builder setFlagBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setFlagBytes(value);
                return this;
            }

            /**
             * <pre>
             * operation system
             * </pre>
             *
             * <code>string os=5;</code>
             * @return The os.
             */
            @Override
            public String getOs() {
                return instance.getOs();
            }
            /**
             * <pre>
             * operation system
             * </pre>
             *
             * <code>string os=5;</code>
             * @return The bytes for os.
             */
            @Override
            public ByteString
            getOsBytes() {
                return instance.getOsBytes();
            }
            /**
             * <pre>
             * operation system
             * </pre>
             *
             * <code>string os=5;</code>
             * @param value The os to set.
             * @return This builder for chaining.
             */
            public Builder setOs(
                    String value) {
                copyOnWrite();
                instance.setOs(value);
                return this;
            }
            /**
             * <pre>
             * operation system
             * </pre>
             *
             * <code>string os=5;</code>
             * @return This builder for chaining.
             */
            public Builder clearOs() {
                copyOnWrite();
                instance.clearOs();
                return this;
            }
            /**
             * <pre>
             * operation system
             * </pre>
             *
             * <code>string os=5;</code>
             * @param value The bytes for os to set.
             * @return This builder for chaining.
             */
            public Builder setOsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOsBytes(value);
                return this;
            }

            /**
             * <pre>
             * device MAC address
             * </pre>
             *
             * <code>string mac=6;</code>
             * @return The mac.
             */
            @Override
            public String getMac() {
                return instance.getMac();
            }
            /**
             * <pre>
             * device MAC address
             * </pre>
             *
             * <code>string mac=6;</code>
             * @return The bytes for mac.
             */
            @Override
            public ByteString
            getMacBytes() {
                return instance.getMacBytes();
            }
            /**
             * <pre>
             * device MAC address
             * </pre>
             *
             * <code>string mac=6;</code>
             * @param value The mac to set.
             * @return This builder for chaining.
             */
            public Builder setMac(
                    String value) {
                copyOnWrite();
                instance.setMac(value);
                return this;
            }
            /**
             * <pre>
             * device MAC address
             * </pre>
             *
             * <code>string mac=6;</code>
             * @return This builder for chaining.
             */
            public Builder clearMac() {
                copyOnWrite();
                instance.clearMac();
                return this;
            }
            /**
             * <pre>
             * device MAC address
             * </pre>
             *
             * <code>string mac=6;</code>
             * @param value The bytes for mac to set.
             * @return This builder for chaining.
             */
            public Builder setMacBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMacBytes(value);
                return this;
            }

            /**
             * <pre>
             * language
             * </pre>
             *
             * <code>string lang=7;</code>
             * @return The lang.
             */
            @Override
            public String getLang() {
                return instance.getLang();
            }
            /**
             * <pre>
             * language
             * </pre>
             *
             * <code>string lang=7;</code>
             * @return The bytes for lang.
             */
            @Override
            public ByteString
            getLangBytes() {
                return instance.getLangBytes();
            }
            /**
             * <pre>
             * language
             * </pre>
             *
             * <code>string lang=7;</code>
             * @param value The lang to set.
             * @return This builder for chaining.
             */
            public Builder setLang(
                    String value) {
                copyOnWrite();
                instance.setLang(value);
                return this;
            }
            /**
             * <pre>
             * language
             * </pre>
             *
             * <code>string lang=7;</code>
             * @return This builder for chaining.
             */
            public Builder clearLang() {
                copyOnWrite();
                instance.clearLang();
                return this;
            }
            /**
             * <pre>
             * language
             * </pre>
             *
             * <code>string lang=7;</code>
             * @param value The bytes for lang to set.
             * @return This builder for chaining.
             */
            public Builder setLangBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLangBytes(value);
                return this;
            }

            /**
             * <pre>
             * token value
             * </pre>
             *
             * <code>string token=8;</code>
             * @return The token.
             */
            @Override
            public String getToken() {
                return instance.getToken();
            }
            /**
             * <pre>
             * token value
             * </pre>
             *
             * <code>string token=8;</code>
             * @return The bytes for token.
             */
            @Override
            public ByteString
            getTokenBytes() {
                return instance.getTokenBytes();
            }
            /**
             * <pre>
             * token value
             * </pre>
             *
             * <code>string token=8;</code>
             * @param value The token to set.
             * @return This builder for chaining.
             */
            public Builder setToken(
                    String value) {
                copyOnWrite();
                instance.setToken(value);
                return this;
            }
            /**
             * <pre>
             * token value
             * </pre>
             *
             * <code>string token=8;</code>
             * @return This builder for chaining.
             */
            public Builder clearToken() {
                copyOnWrite();
                instance.clearToken();
                return this;
            }
            /**
             * <pre>
             * token value
             * </pre>
             *
             * <code>string token=8;</code>
             * @param value The bytes for token to set.
             * @return This builder for chaining.
             */
            public Builder setTokenBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTokenBytes(value);
                return this;
            }

            /**
             * <pre>
             * sdk ver
             * </pre>
             *
             * <code>string unitySdkVer=9;</code>
             * @return The unitySdkVer.
             */
            @Override
            public String getUnitySdkVer() {
                return instance.getUnitySdkVer();
            }
            /**
             * <pre>
             * sdk ver
             * </pre>
             *
             * <code>string unitySdkVer=9;</code>
             * @return The bytes for unitySdkVer.
             */
            @Override
            public ByteString
            getUnitySdkVerBytes() {
                return instance.getUnitySdkVerBytes();
            }
            /**
             * <pre>
             * sdk ver
             * </pre>
             *
             * <code>string unitySdkVer=9;</code>
             * @param value The unitySdkVer to set.
             * @return This builder for chaining.
             */
            public Builder setUnitySdkVer(
                    String value) {
                copyOnWrite();
                instance.setUnitySdkVer(value);
                return this;
            }
            /**
             * <pre>
             * sdk ver
             * </pre>
             *
             * <code>string unitySdkVer=9;</code>
             * @return This builder for chaining.
             */
            public Builder clearUnitySdkVer() {
                copyOnWrite();
                instance.clearUnitySdkVer();
                return this;
            }
            /**
             * <pre>
             * sdk ver
             * </pre>
             *
             * <code>string unitySdkVer=9;</code>
             * @param value The bytes for unitySdkVer to set.
             * @return This builder for chaining.
             */
            public Builder setUnitySdkVerBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUnitySdkVerBytes(value);
                return this;
            }

            /**
             * <code>string selfUserCode=10;</code>
             * @return The selfUserCode.
             */
            @Override
            public String getSelfUserCode() {
                return instance.getSelfUserCode();
            }
            /**
             * <code>string selfUserCode=10;</code>
             * @return The bytes for selfUserCode.
             */
            @Override
            public ByteString
            getSelfUserCodeBytes() {
                return instance.getSelfUserCodeBytes();
            }
            /**
             * <code>string selfUserCode=10;</code>
             * @param value The selfUserCode to set.
             * @return This builder for chaining.
             */
            public Builder setSelfUserCode(
                    String value) {
                copyOnWrite();
                instance.setSelfUserCode(value);
                return this;
            }
            /**
             * <code>string selfUserCode=10;</code>
             * @return This builder for chaining.
             */
            public Builder clearSelfUserCode() {
                copyOnWrite();
                instance.clearSelfUserCode();
                return this;
            }
            /**
             * <code>string selfUserCode=10;</code>
             * @param value The bytes for selfUserCode to set.
             * @return This builder for chaining.
             */
            public Builder setSelfUserCodeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSelfUserCodeBytes(value);
                return this;
            }

            /**
             * <code>string selfOpenid=11;</code>
             * @return The selfOpenid.
             */
            @Override
            public String getSelfOpenid() {
                return instance.getSelfOpenid();
            }
            /**
             * <code>string selfOpenid=11;</code>
             * @return The bytes for selfOpenid.
             */
            @Override
            public ByteString
            getSelfOpenidBytes() {
                return instance.getSelfOpenidBytes();
            }
            /**
             * <code>string selfOpenid=11;</code>
             * @param value The selfOpenid to set.
             * @return This builder for chaining.
             */
            public Builder setSelfOpenid(
                    String value) {
                copyOnWrite();
                instance.setSelfOpenid(value);
                return this;
            }
            /**
             * <code>string selfOpenid=11;</code>
             * @return This builder for chaining.
             */
            public Builder clearSelfOpenid() {
                copyOnWrite();
                instance.clearSelfOpenid();
                return this;
            }
            /**
             * <code>string selfOpenid=11;</code>
             * @param value The bytes for selfOpenid to set.
             * @return This builder for chaining.
             */
            public Builder setSelfOpenidBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSelfOpenidBytes(value);
                return this;
            }

            /**
             * <code>string ts=12;</code>
             * @return The ts.
             */
            @Override
            public String getTs() {
                return instance.getTs();
            }
            /**
             * <code>string ts=12;</code>
             * @return The bytes for ts.
             */
            @Override
            public ByteString
            getTsBytes() {
                return instance.getTsBytes();
            }
            /**
             * <code>string ts=12;</code>
             * @param value The ts to set.
             * @return This builder for chaining.
             */
            public Builder setTs(
                    String value) {
                copyOnWrite();
                instance.setTs(value);
                return this;
            }
            /**
             * <code>string ts=12;</code>
             * @return This builder for chaining.
             */
            public Builder clearTs() {
                copyOnWrite();
                instance.clearTs();
                return this;
            }
            /**
             * <code>string ts=12;</code>
             * @param value The bytes for ts to set.
             * @return This builder for chaining.
             */
            public Builder setTsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTsBytes(value);
                return this;
            }

            /**
             * <code>string _sid=13;</code>
             * @return The Sid.
             */
            @Override
            public String getSid() {
                return instance.getSid();
            }
            /**
             * <code>string _sid=13;</code>
             * @return The bytes for Sid.
             */
            @Override
            public ByteString
            getSidBytes() {
                return instance.getSidBytes();
            }
            /**
             * <code>string _sid=13;</code>
             * @param value The Sid to set.
             * @return This builder for chaining.
             */
            public Builder setSid(
                    String value) {
                copyOnWrite();
                instance.setSid(value);
                return this;
            }
            /**
             * <code>string _sid=13;</code>
             * @return This builder for chaining.
             */
            public Builder clearSid() {
                copyOnWrite();
                instance.clearSid();
                return this;
            }
            /**
             * <code>string _sid=13;</code>
             * @param value The bytes for Sid to set.
             * @return This builder for chaining.
             */
            public Builder setSidBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSidBytes(value);
                return this;
            }

            /**
             * <code>string mapId=14;</code>
             * @return The mapId.
             */
            @Override
            public String getMapId() {
                return instance.getMapId();
            }
            /**
             * <code>string mapId=14;</code>
             * @return The bytes for mapId.
             */
            @Override
            public ByteString
            getMapIdBytes() {
                return instance.getMapIdBytes();
            }
            /**
             * <code>string mapId=14;</code>
             * @param value The mapId to set.
             * @return This builder for chaining.
             */
            public Builder setMapId(
                    String value) {
                copyOnWrite();
                instance.setMapId(value);
                return this;
            }
            /**
             * <code>string mapId=14;</code>
             * @return This builder for chaining.
             */
            public Builder clearMapId() {
                copyOnWrite();
                instance.clearMapId();
                return this;
            }
            /**
             * <code>string mapId=14;</code>
             * @param value The bytes for mapId to set.
             * @return This builder for chaining.
             */
            public Builder setMapIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMapIdBytes(value);
                return this;
            }


            @Override
            public int getEventAttributesCount() {
                return instance.getEventAttributesMap().size();
            }
            /**
             * <pre>
             * event attributes
             * </pre>
             *
             * <code>map&lt;string, string&gt; eventAttributes=15;</code>
             */
            @Override
            public boolean containsEventAttributes(
                    String key) {
                key.getClass();
                return instance.getEventAttributesMap().containsKey(key);
            }

            public Builder clearEventAttributes() {
                copyOnWrite();
                instance.getMutableEventAttributesMap().clear();
                return this;
            }
            /**
             * <pre>
             * event attributes
             * </pre>
             *
             * <code>map&lt;string, string&gt; eventAttributes=15;</code>
             */

            public Builder removeEventAttributes(
                    String key) {
                key.getClass();
                copyOnWrite();
                instance.getMutableEventAttributesMap().remove(key);
                return this;
            }
            /**
             * Use {@link #getEventAttributesMap()} instead.
             */
            @Override
            @Deprecated
            public Map<String, String> getEventAttributes() {
                return getEventAttributesMap();
            }
            /**
             * <pre>
             * event attributes
             * </pre>
             *
             * <code>map&lt;string, string&gt; eventAttributes=15;</code>
             */
            @Override
            public Map<String, String> getEventAttributesMap() {
                return Collections.unmodifiableMap(
                        instance.getEventAttributesMap());
            }
            /**
             * <pre>
             * event attributes
             * </pre>
             *
             * <code>map&lt;string, string&gt; eventAttributes=15;</code>
             */
            @Override

            public String getEventAttributesOrDefault(
                    String key,
                    String defaultValue) {
                key.getClass();
                Map<String, String> map =
                        instance.getEventAttributesMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            /**
             * <pre>
             * event attributes
             * </pre>
             *
             * <code>map&lt;string, string&gt; eventAttributes=15;</code>
             */
            @Override

            public String getEventAttributesOrThrow(
                    String key) {
                key.getClass();
                Map<String, String> map =
                        instance.getEventAttributesMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder putEventAttributes(
                    String key,
                    String value) {
                key.getClass();
                value.getClass();
                copyOnWrite();
                instance.getMutableEventAttributesMap().put(key, value);
                return this;
            }

            public Builder putAllEventAttributes(
                    Map<String, String> values) {
                copyOnWrite();
                instance.getMutableEventAttributesMap().putAll(values);
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PrivateParams();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "type_",
                            "userCode_",
                            "openId_",
                            "flag_",
                            "os_",
                            "mac_",
                            "lang_",
                            "token_",
                            "unitySdkVer_",
                            "selfUserCode_",
                            "selfOpenid_",
                            "ts_",
                            "Sid_",
                            "mapId_",
                            "eventAttributes_",
                            EventAttributesDefaultEntryHolder.defaultEntry,
                    };
                    String info =
                            "\u0000\u000f\u0000\u0000\u0001\u000f\u000f\u0001\u0000\u0000\u0001\u0208" +
                                    "\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0208" +
                                    "\n\u0208\u000b\u0208\f\u0208\r\u0208\u000e\u0208\u000f2";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<PrivateParams> parser = PARSER;
                    if (parser == null) {
                        synchronized (PrivateParams.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<PrivateParams>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final PrivateParams DEFAULT_INSTANCE;
        static {
            PrivateParams defaultInstance = new PrivateParams();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    PrivateParams.class, defaultInstance);
        }

        public static PrivateParams getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<PrivateParams> PARSER;

        public static Parser<PrivateParams> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
