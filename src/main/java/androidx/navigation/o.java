package androidx.navigation;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;

import androidx.recyclerview.widget.i0;
import androidx.recyclerview.widget.j0;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/**
 * Parcelable creator shared by several parcelable types; the type it creates is chosen by {@link #kind}.
 */
public final class o implements Parcelable.Creator {
    public final int kind;

    public o(int type) {
        this.kind = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch(this.kind) {
            case 0: {
                return new p(parcel);
            }
            case 1: {
                androidx.recyclerview.widget.u state = new androidx.recyclerview.widget.u();
                state.a = parcel.readInt();
                state.b = parcel.readInt();
                state.c = parcel.readInt() == 1;
                return state;
            }
            case 2: {
                i0 item = new i0();
                item.a = parcel.readInt();
                item.b = parcel.readInt();
                item.d = parcel.readInt() == 1;
                int count = parcel.readInt();
                if(count > 0) {
                    item.c = new int[count];
                    parcel.readIntArray(item.c);
                }

                return item;
            }
            case 3: {
                j0 state = new j0();
                state.a = parcel.readInt();
                state.b = parcel.readInt();
                int count = parcel.readInt();
                state.c = count;
                if(count > 0) {
                    state.d = new int[count];
                    parcel.readIntArray(state.d);
                }

                int otherCount = parcel.readInt();
                state.e = otherCount;
                if(otherCount > 0) {
                    state.f = new int[otherCount];
                    parcel.readIntArray(state.f);
                }

                state.h = parcel.readInt() == 1;
                state.i = parcel.readInt() == 1;
                state.j = parcel.readInt() == 1;
                state.g = parcel.readArrayList(i0.class.getClassLoader());
                return state;
            }
            case 4: {
                return new androidx.swiperefreshlayout.widget.k(parcel);
            }
            case 5: {
                return new ParcelImpl(parcel);
            }
            case 6: {
                int end = com.payu.upisdk.util.a.M(parcel);
                int version = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // the low 16 bits of a header hold the field id
                    if(((char)header) != 1) {
                        com.payu.upisdk.util.a.L(parcel, header);
                    }
                    else {
                        version = com.payu.upisdk.util.a.G(parcel, header);
                    }
                }

                com.payu.upisdk.util.a.x(parcel, end);
                return new com.google.android.gms.auth.api.identity.a(version);
            }
            case 7: {
                int end = com.payu.upisdk.util.a.M(parcel);
                Bundle extras = null;
                int version = 0;
                int type = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char)header;
                    if(id != 1) {
                        if(id != 2) {
                            if(id != 3) {
                                com.payu.upisdk.util.a.L(parcel, header);
                            }
                            else {
                                extras = com.payu.upisdk.util.a.g(parcel, header);
                            }
                        }
                        else {
                            type = com.payu.upisdk.util.a.G(parcel, header);
                        }
                    }
                    else {
                        version = com.payu.upisdk.util.a.G(parcel, header);
                    }
                }

                com.payu.upisdk.util.a.x(parcel, end);
                return new com.google.android.gms.auth.api.signin.internal.a(version, type, extras);
            }
            case 8: {
                int end = com.payu.upisdk.util.a.M(parcel);
                String packageName = null;
                GoogleSignInOptions options = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char)header;
                    if(id != 2) {
                        if(id != 5) {
                            com.payu.upisdk.util.a.L(parcel, header);
                        }
                        else {
                            options = (GoogleSignInOptions) com.payu.upisdk.util.a.p(parcel, header, GoogleSignInOptions.CREATOR);
                        }
                    }
                    else {
                        packageName = com.payu.upisdk.util.a.q(parcel, header);
                    }
                }

                com.payu.upisdk.util.a.x(parcel, end);
                return new SignInConfiguration(packageName, options);
            }
            case 9: {
                int end = com.payu.upisdk.util.a.M(parcel);
                String uri = null;
                int version = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char)header;
                    if(id != 1) {
                        if(id != 2) {
                            com.payu.upisdk.util.a.L(parcel, header);
                        }
                        else {
                            uri = com.payu.upisdk.util.a.q(parcel, header);
                        }
                    }
                    else {
                        version = com.payu.upisdk.util.a.G(parcel, header);
                    }
                }

                com.payu.upisdk.util.a.x(parcel, end);
                return new Scope(version, uri);
            }
            case 10: {
                int end = com.payu.upisdk.util.a.M(parcel);
                String message = null;
                com.google.android.gms.common.a result = null;
                int code = 0;
                PendingIntent intent = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char)header;
                    if(id != 1) {
                        if(id != 2) {
                            if(id != 3) {
                                if(id != 4) {
                                    com.payu.upisdk.util.a.L(parcel, header);
                                }
                                else {
                                    result = (com.google.android.gms.common.a) com.payu.upisdk.util.a.p(parcel, header, com.google.android.gms.common.a.CREATOR);
                                }
                            }
                            else {
                                intent = (PendingIntent) com.payu.upisdk.util.a.p(parcel, header, PendingIntent.CREATOR);
                            }
                        }
                        else {
                            message = com.payu.upisdk.util.a.q(parcel, header);
                        }
                    }
                    else {
                        code = com.payu.upisdk.util.a.G(parcel, header);
                    }
                }

                com.payu.upisdk.util.a.x(parcel, end);
                return new Status(code, message, intent, result);
            }
            case 11: {
                int end = com.payu.upisdk.util.a.M(parcel);
                ArrayList items = null;
                int version = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char)header;
                    if(id != 1) {
                        if(id != 2) {
                            com.payu.upisdk.util.a.L(parcel, header);
                        }
                        else {
                            items = com.payu.upisdk.util.a.t(parcel, header, com.google.android.gms.common.internal.g.CREATOR);
                        }
                    }
                    else {
                        version = com.payu.upisdk.util.a.G(parcel, header);
                    }
                }

                com.payu.upisdk.util.a.x(parcel, end);
                return new com.google.android.gms.common.internal.j(version, items);
            }
            case 12: {
                int end = com.payu.upisdk.util.a.M(parcel);
                int extra = -1;
                int key = 0;
                int code = 0;
                int service = 0;
                int option = 0;
                String name = null;
                String module = null;
                long start = 0;
                long stop = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case '\u0001': {
                            key = com.payu.upisdk.util.a.G(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            code = com.payu.upisdk.util.a.G(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            service = com.payu.upisdk.util.a.G(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            start = com.payu.upisdk.util.a.H(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            stop = com.payu.upisdk.util.a.H(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            name = com.payu.upisdk.util.a.q(parcel, header);
                            break;
                        }
                        case '\u0007': {
                            module = com.payu.upisdk.util.a.q(parcel, header);
                            break;
                        }
                        case '\b': {
                            option = com.payu.upisdk.util.a.G(parcel, header);
                            break;
                        }
                        case '\t': {
                            extra = com.payu.upisdk.util.a.G(parcel, header);
                            break;
                        }
                        default: {
                            com.payu.upisdk.util.a.L(parcel, header);
                            break;
                        }
                    }
                }

                com.payu.upisdk.util.a.x(parcel, end);
                return new com.google.android.gms.common.internal.g(key, code, service, start, stop, name, module, option, extra);
            }
            case 13: {
                int end = com.payu.upisdk.util.a.M(parcel);
                Account account = null;
                int version = 0;
                int mode = 0;
                GoogleSignInAccount signInAccount = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case '\u0001': {
                            version = com.payu.upisdk.util.a.G(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            account = (Account) com.payu.upisdk.util.a.p(parcel, header, Account.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            mode = com.payu.upisdk.util.a.G(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            signInAccount = (GoogleSignInAccount) com.payu.upisdk.util.a.p(parcel, header, GoogleSignInAccount.CREATOR);
                            break;
                        }
                        default: {
                            com.payu.upisdk.util.a.L(parcel, header);
                            break;
                        }
                    }
                }

                com.payu.upisdk.util.a.x(parcel, end);
                return new com.google.android.gms.common.internal.n(version, account, mode, signInAccount);
            }
            case 14: {
                int end = com.payu.upisdk.util.a.M(parcel);
                int version = 0;
                boolean primaryFlag = false;
                boolean secondaryFlag = false;
                IBinder binder = null;
                com.google.android.gms.common.a result = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char)header;
                    if(id != 1) {
                        if(id != 2) {
                            if(id != 3) {
                                if(id != 4) {
                                    if(id != 5) {
                                        com.payu.upisdk.util.a.L(parcel, header);
                                    }
                                    else {
                                        secondaryFlag = com.payu.upisdk.util.a.F(parcel, header);
                                    }
                                }
                                else {
                                    primaryFlag = com.payu.upisdk.util.a.F(parcel, header);
                                }
                            }
                            else {
                                result = (com.google.android.gms.common.a) com.payu.upisdk.util.a.p(parcel, header, com.google.android.gms.common.a.CREATOR);
                            }
                        }
                        else {
                            int size = com.payu.upisdk.util.a.I(parcel, header);
                            int position = parcel.dataPosition();
                            if(size == 0) {
                                binder = null;
                            }
                            else {
                                binder = parcel.readStrongBinder();
                                parcel.setDataPosition(position + size);
                            }
                        }
                    }
                    else {
                        version = com.payu.upisdk.util.a.G(parcel, header);
                    }
                }

                com.payu.upisdk.util.a.x(parcel, end);
                return new com.google.android.gms.common.internal.o(version, binder, result, primaryFlag, secondaryFlag);
            }
            case 15: {
                int end = com.payu.upisdk.util.a.M(parcel);
                int version = 0;
                int primaryValue = 0;
                int secondaryValue = 0;
                boolean primaryFlag = false;
                boolean secondaryFlag = false;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case '\u0001': {
                            version = com.payu.upisdk.util.a.G(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            primaryFlag = com.payu.upisdk.util.a.F(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            secondaryFlag = com.payu.upisdk.util.a.F(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            primaryValue = com.payu.upisdk.util.a.G(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            secondaryValue = com.payu.upisdk.util.a.G(parcel, header);
                            break;
                        }
                        default: {
                            com.payu.upisdk.util.a.L(parcel, header);
                            break;
                        }
                    }
                }

                com.payu.upisdk.util.a.x(parcel, end);
                return new com.google.android.gms.common.internal.i(version, primaryValue, secondaryValue, primaryFlag, secondaryFlag);
            }
            case 16: {
                int end = com.payu.upisdk.util.a.M(parcel);
                Bundle extras = null;
                com.google.android.gms.common.internal.c config = null;
                int count = 0;
                com.google.android.gms.common.c[] features = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char)header;
                    if(id != 1) {
                        if(id != 2) {
                            if(id != 3) {
                                if(id != 4) {
                                    com.payu.upisdk.util.a.L(parcel, header);
                                }
                                else {
                                    config = (com.google.android.gms.common.internal.c) com.payu.upisdk.util.a.p(parcel, header, com.google.android.gms.common.internal.c.CREATOR);
                                }
                            }
                            else {
                                count = com.payu.upisdk.util.a.G(parcel, header);
                            }
                        }
                        else {
                            features = (com.google.android.gms.common.c[]) com.payu.upisdk.util.a.s(parcel, header, com.google.android.gms.common.c.CREATOR);
                        }
                    }
                    else {
                        extras = com.payu.upisdk.util.a.g(parcel, header);
                    }
                }

                com.payu.upisdk.util.a.x(parcel, end);
                com.google.android.gms.common.internal.y response = new com.google.android.gms.common.internal.y();
                response.a_3 = extras;
                response.b = features;
                response.c = count;
                response.d = config;
                return response;
            }
            case 17: {
                int end = com.payu.upisdk.util.a.M(parcel);
                com.google.android.gms.common.internal.i settings = null;
                int[] primaryIds = null;
                int[] secondaryIds = null;
                boolean primaryFlag = false;
                boolean secondaryFlag = false;
                int limit = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case '\u0001': {
                            settings = (com.google.android.gms.common.internal.i) com.payu.upisdk.util.a.p(parcel, header, com.google.android.gms.common.internal.i.CREATOR);
                            break;
                        }
                        case '\u0002': {
                            primaryFlag = com.payu.upisdk.util.a.F(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            secondaryFlag = com.payu.upisdk.util.a.F(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            primaryIds = com.payu.upisdk.util.a.n(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            limit = com.payu.upisdk.util.a.G(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            secondaryIds = com.payu.upisdk.util.a.n(parcel, header);
                            break;
                        }
                        default: {
                            com.payu.upisdk.util.a.L(parcel, header);
                            break;
                        }
                    }
                }

                com.payu.upisdk.util.a.x(parcel, end);
                return new com.google.android.gms.common.internal.c(settings, primaryFlag, secondaryFlag, primaryIds, limit, secondaryIds);
            }
            case 18: {
                int end = com.payu.upisdk.util.a.M(parcel);
                Bundle extras = new Bundle();
                Scope[] scopes = com.google.android.gms.common.internal.d.o_2;
                com.google.android.gms.common.c[] features = com.google.android.gms.common.internal.d.p;
                String packageName = null;
                IBinder binder = null;
                Account account = null;
                String tag = null;
                int version = 0;
                int serviceId = 0;
                int clientVersion = 0;
                boolean flag = false;
                int mode = 0;
                boolean otherFlag = false;
                com.google.android.gms.common.c[] otherFeatures = features;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case '\u0001': {
                            version = com.payu.upisdk.util.a.G(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            serviceId = com.payu.upisdk.util.a.G(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            clientVersion = com.payu.upisdk.util.a.G(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            packageName = com.payu.upisdk.util.a.q(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            int size = com.payu.upisdk.util.a.I(parcel, header);
                            int position = parcel.dataPosition();
                            if(size == 0) {
                                binder = null;
                            }
                            else {
                                binder = parcel.readStrongBinder();
                                parcel.setDataPosition(position + size);
                            }
                            break;
                        }
                        case '\u0006': {
                            scopes = (Scope[]) com.payu.upisdk.util.a.s(parcel, header, Scope.CREATOR);
                            break;
                        }
                        case '\u0007': {
                            extras = com.payu.upisdk.util.a.g(parcel, header);
                            break;
                        }
                        case '\b': {
                            account = (Account) com.payu.upisdk.util.a.p(parcel, header, Account.CREATOR);
                            break;
                        }
                        case '\n': {
                            features = (com.google.android.gms.common.c[]) com.payu.upisdk.util.a.s(parcel, header, com.google.android.gms.common.c.CREATOR);
                            break;
                        }
                        case '\u000b': {
                            otherFeatures = (com.google.android.gms.common.c[]) com.payu.upisdk.util.a.s(parcel, header, com.google.android.gms.common.c.CREATOR);
                            break;
                        }
                        case '\f': {
                            flag = com.payu.upisdk.util.a.F(parcel, header);
                            break;
                        }
                        case '\r': {
                            mode = com.payu.upisdk.util.a.G(parcel, header);
                            break;
                        }
                        case '\u000e': {
                            otherFlag = com.payu.upisdk.util.a.F(parcel, header);
                            break;
                        }
                        case '\u000f': {
                            tag = com.payu.upisdk.util.a.q(parcel, header);
                            break;
                        }
                        default: {
                            com.payu.upisdk.util.a.L(parcel, header);
                            break;
                        }
                    }
                }

                com.payu.upisdk.util.a.x(parcel, end);
                return new com.google.android.gms.common.internal.d(version, serviceId, clientVersion, packageName, binder, scopes, extras, account, features, otherFeatures, flag, mode, otherFlag, tag);
            }
            case 19: {
                int end = com.payu.upisdk.util.a.M(parcel);
                PendingIntent intent = null;
                int version = 0;
                int code = 0;
                String message = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char)header;
                    if(id != 1) {
                        if(id != 2) {
                            if(id != 3) {
                                if(id != 4) {
                                    com.payu.upisdk.util.a.L(parcel, header);
                                }
                                else {
                                    message = com.payu.upisdk.util.a.q(parcel, header);
                                }
                            }
                            else {
                                intent = (PendingIntent) com.payu.upisdk.util.a.p(parcel, header, PendingIntent.CREATOR);
                            }
                        }
                        else {
                            code = com.payu.upisdk.util.a.G(parcel, header);
                        }
                    }
                    else {
                        version = com.payu.upisdk.util.a.G(parcel, header);
                    }
                }

                com.payu.upisdk.util.a.x(parcel, end);
                return new com.google.android.gms.common.a(version, code, intent, message);
            }
            case 20: {
                int end = com.payu.upisdk.util.a.M(parcel);
                String name = null;
                int oldVersion = 0;
                long version = 0xFFFFFFFFFFFFFFFFL;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char)header;
                    if(id != 1) {
                        if(id != 2) {
                            if(id != 3) {
                                com.payu.upisdk.util.a.L(parcel, header);
                            }
                            else {
                                version = com.payu.upisdk.util.a.H(parcel, header);
                            }
                        }
                        else {
                            oldVersion = com.payu.upisdk.util.a.G(parcel, header);
                        }
                    }
                    else {
                        name = com.payu.upisdk.util.a.q(parcel, header);
                    }
                }

                com.payu.upisdk.util.a.x(parcel, end);
                return new com.google.android.gms.common.c(name, oldVersion, version);
            }
            case 21: {
                int end = com.payu.upisdk.util.a.M(parcel);
                String second = null;
                String fourth = null;
                String fifth = null;
                String sixth = null;
                String seventh = null;
                String eighth = null;
                String ninth = null;
                String tenth = null;
                String eleventh = null;
                String twelfth = null;
                String thirteenth = null;
                String sixteenth = null;
                String fifteenth = null;
                boolean fourteenth = false;
                String third = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case '\u0002': {
                            second = com.payu.upisdk.util.a.q(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            third = com.payu.upisdk.util.a.q(parcel, header);
                            break;
                        }
                        case '\u0004': {
                            fourth = com.payu.upisdk.util.a.q(parcel, header);
                            break;
                        }
                        case '\u0005': {
                            fifth = com.payu.upisdk.util.a.q(parcel, header);
                            break;
                        }
                        case '\u0006': {
                            sixth = com.payu.upisdk.util.a.q(parcel, header);
                            break;
                        }
                        case '\u0007': {
                            seventh = com.payu.upisdk.util.a.q(parcel, header);
                            break;
                        }
                        case '\b': {
                            eighth = com.payu.upisdk.util.a.q(parcel, header);
                            break;
                        }
                        case '\t': {
                            ninth = com.payu.upisdk.util.a.q(parcel, header);
                            break;
                        }
                        case '\n': {
                            tenth = com.payu.upisdk.util.a.q(parcel, header);
                            break;
                        }
                        case '\u000b': {
                            eleventh = com.payu.upisdk.util.a.q(parcel, header);
                            break;
                        }
                        case '\f': {
                            twelfth = com.payu.upisdk.util.a.q(parcel, header);
                            break;
                        }
                        case '\r': {
                            thirteenth = com.payu.upisdk.util.a.q(parcel, header);
                            break;
                        }
                        case '\u000e': {
                            fourteenth = com.payu.upisdk.util.a.F(parcel, header);
                            break;
                        }
                        case '\u000f': {
                            fifteenth = com.payu.upisdk.util.a.q(parcel, header);
                            break;
                        }
                        case '\u0010': {
                            sixteenth = com.payu.upisdk.util.a.q(parcel, header);
                            break;
                        }
                        default: {
                            com.payu.upisdk.util.a.L(parcel, header);
                            break;
                        }
                    }
                }

                com.payu.upisdk.util.a.x(parcel, end);
                UserAddress address = new UserAddress();
                address.a_3 = second;
                address.b = third;
                address.c = fourth;
                address.d = fifth;
                address.e = sixth;
                address.f = seventh;
                address.g = eighth;
                address.h = ninth;
                address.i = tenth;
                address.j = eleventh;
                address.k = twelfth;
                address.l = thirteenth;
                address.m = fourteenth;
                address.n = fifteenth;
                address.o = sixteenth;
                return address;
            }
            case 22: {
                int end = com.payu.upisdk.util.a.M(parcel);
                byte[] bytes = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if(((char)header) != 2) {
                        com.payu.upisdk.util.a.L(parcel, header);
                    }
                    else {
                        bytes = com.payu.upisdk.util.a.h(parcel, header);
                    }
                }

                com.payu.upisdk.util.a.x(parcel, end);
                return new com.google.android.gms.internal.wallet.b(bytes);
            }
            case 23: {
                int end = com.payu.upisdk.util.a.M(parcel);
                byte[] bytes = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if(((char)header) != 2) {
                        com.payu.upisdk.util.a.L(parcel, header);
                    }
                    else {
                        bytes = com.payu.upisdk.util.a.h(parcel, header);
                    }
                }

                com.payu.upisdk.util.a.x(parcel, end);
                return new com.google.android.gms.internal.wallet.c(bytes);
            }
            case 24: {
                int end = com.payu.upisdk.util.a.M(parcel);
                byte[] bytes = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if(((char)header) != 1) {
                        com.payu.upisdk.util.a.L(parcel, header);
                    }
                    else {
                        bytes = com.payu.upisdk.util.a.h(parcel, header);
                    }
                }

                com.payu.upisdk.util.a.x(parcel, end);
                return new com.google.android.gms.internal.wallet.d(bytes);
            }
            case 25: {
                int end = com.payu.upisdk.util.a.M(parcel);
                PendingIntent intent = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if(((char)header) != 1) {
                        com.payu.upisdk.util.a.L(parcel, header);
                    }
                    else {
                        intent = (PendingIntent) com.payu.upisdk.util.a.p(parcel, header, PendingIntent.CREATOR);
                    }
                }

                com.payu.upisdk.util.a.x(parcel, end);
                return new com.google.android.gms.internal.wallet.e(intent);
            }
            case 26: {
                int end = com.payu.upisdk.util.a.M(parcel);
                String[] texts = null;
                int[] ids = null;
                RemoteViews views = null;
                byte[] bytes = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch(((char)header)) {
                        case '\u0001': {
                            texts = com.payu.upisdk.util.a.r(parcel, header);
                            break;
                        }
                        case '\u0002': {
                            ids = com.payu.upisdk.util.a.n(parcel, header);
                            break;
                        }
                        case '\u0003': {
                            views = (RemoteViews) com.payu.upisdk.util.a.p(parcel, header, RemoteViews.CREATOR);
                            break;
                        }
                        case '\u0004': {
                            bytes = com.payu.upisdk.util.a.h(parcel, header);
                            break;
                        }
                        default: {
                            com.payu.upisdk.util.a.L(parcel, header);
                            break;
                        }
                    }
                }

                com.payu.upisdk.util.a.x(parcel, end);
                com.google.android.gms.internal.wallet.f display = new com.google.android.gms.internal.wallet.f();
                display.a_3 = texts;
                display.b = ids;
                display.c = views;
                display.d = bytes;
                return display;
            }
            case 27: {
                int end = com.payu.upisdk.util.a.M(parcel);
                double latitude = 0.0;
                double longitude = 0.0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char)header;
                    if(id != 2) {
                        if(id != 3) {
                            com.payu.upisdk.util.a.L(parcel, header);
                        }
                        else {
                            com.payu.upisdk.util.a.N(parcel, header, 8);
                            longitude = parcel.readDouble();
                        }
                    }
                    else {
                        com.payu.upisdk.util.a.N(parcel, header, 8);
                        latitude = parcel.readDouble();
                    }
                }

                com.payu.upisdk.util.a.x(parcel, end);
                return new LatLng(latitude, longitude);
            }
            case 28: {
                int end = com.payu.upisdk.util.a.M(parcel);
                Intent intent = null;
                int version = 0;
                int code = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char id = (char)header;
                    if(id != 1) {
                        if(id != 2) {
                            if(id != 3) {
                                com.payu.upisdk.util.a.L(parcel, header);
                            }
                            else {
                                intent = (Intent) com.payu.upisdk.util.a.p(parcel, header, Intent.CREATOR);
                            }
                        }
                        else {
                            code = com.payu.upisdk.util.a.G(parcel, header);
                        }
                    }
                    else {
                        version = com.payu.upisdk.util.a.G(parcel, header);
                    }
                }

                com.payu.upisdk.util.a.x(parcel, end);
                return new com.google.android.gms.signin.internal.b(version, code, intent);
            }
        }

        int end = com.payu.upisdk.util.a.M(parcel);
        ArrayList<String> names = null;
        String token = null;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char id = (char)header;
            if(id != 1) {
                if(id != 2) {
                    com.payu.upisdk.util.a.L(parcel, header);
                }
                else {
                    token = com.payu.upisdk.util.a.q(parcel, header);
                }
            }
            else {
                int size = com.payu.upisdk.util.a.I(parcel, header);
                int position = parcel.dataPosition();
                if(size == 0) {
                    names = null;
                }
                else {
                    names = parcel.createStringArrayList();
                    parcel.setDataPosition(position + size);
                }
            }
        }

        com.payu.upisdk.util.a.x(parcel, end);
        return new com.google.android.gms.signin.internal.d(token, names);
    }

    @Override
    public final Object[] newArray(int size) {
        switch(this.kind) {
            case 0: {
                return new p[size];
            }
            case 1: {
                return new androidx.recyclerview.widget.u[size];
            }
            case 2: {
                return new i0[size];
            }
            case 3: {
                return new j0[size];
            }
            case 4: {
                return new androidx.swiperefreshlayout.widget.k[size];
            }
            case 5: {
                return new ParcelImpl[size];
            }
            case 6: {
                return new com.google.android.gms.auth.api.identity.a[size];
            }
            case 7: {
                return new com.google.android.gms.auth.api.signin.internal.a[size];
            }
            case 8: {
                return new SignInConfiguration[size];
            }
            case 9: {
                return new Scope[size];
            }
            case 10: {
                return new Status[size];
            }
            case 11: {
                return new com.google.android.gms.common.internal.j[size];
            }
            case 12: {
                return new com.google.android.gms.common.internal.g[size];
            }
            case 13: {
                return new com.google.android.gms.common.internal.n[size];
            }
            case 14: {
                return new com.google.android.gms.common.internal.o[size];
            }
            case 15: {
                return new com.google.android.gms.common.internal.i[size];
            }
            case 16: {
                return new com.google.android.gms.common.internal.y[size];
            }
            case 17: {
                return new com.google.android.gms.common.internal.c[size];
            }
            case 18: {
                return new com.google.android.gms.common.internal.d[size];
            }
            case 19: {
                return new com.google.android.gms.common.a[size];
            }
            case 20: {
                return new com.google.android.gms.common.c[size];
            }
            case 21: {
                return new UserAddress[size];
            }
            case 22: {
                return new com.google.android.gms.internal.wallet.b[size];
            }
            case 23: {
                return new com.google.android.gms.internal.wallet.c[size];
            }
            case 24: {
                return new com.google.android.gms.internal.wallet.d[size];
            }
            case 25: {
                return new com.google.android.gms.internal.wallet.e[size];
            }
            case 26: {
                return new com.google.android.gms.internal.wallet.f[size];
            }
            case 27: {
                return new LatLng[size];
            }
            case 28: {
                return new com.google.android.gms.signin.internal.b[size];
            }
            default: {
                return new com.google.android.gms.signin.internal.d[size];
            }
        }
    }

    public static void a(com.google.android.gms.common.internal.d request, Parcel parcel, int flags) {
        int headerStart = kotlin.math.a.H(parcel, 20293);
        int version = request.a_3;
        kotlin.math.a.J(parcel, 1, 4);
        parcel.writeInt(version);
        int serviceId = request.b;
        kotlin.math.a.J(parcel, 2, 4);
        parcel.writeInt(serviceId);
        int clientVersion = request.c;
        kotlin.math.a.J(parcel, 3, 4);
        parcel.writeInt(clientVersion);
        kotlin.math.a.D(parcel, 4, request.d);
        IBinder binder = request.e;
        if(binder != null) {
            int binderStart = kotlin.math.a.H(parcel, 5);
            parcel.writeStrongBinder(binder);
            kotlin.math.a.I(parcel, binderStart);
        }

        kotlin.math.a.F(parcel, 6, request.f, flags);
        kotlin.math.a.y(parcel, 7, request.g);
        kotlin.math.a.C(parcel, 8, request.h, flags);
        kotlin.math.a.F(parcel, 10, request.i, flags);
        kotlin.math.a.F(parcel, 11, request.j, flags);
        int flag = request.k ? 1 : 0;
        kotlin.math.a.J(parcel, 12, 4);
        parcel.writeInt(flag);
        int mode = request.l;
        kotlin.math.a.J(parcel, 13, 4);
        parcel.writeInt(mode);
        int otherFlag = request.m ? 1 : 0;
        kotlin.math.a.J(parcel, 14, 4);
        parcel.writeInt(otherFlag);
        kotlin.math.a.D(parcel, 15, request.n);
        kotlin.math.a.I(parcel, headerStart);
    }
}
