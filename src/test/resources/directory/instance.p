domain /Private/Policies/Auths;
import /Private/Policies/Auths/RecordAccess;

inst auth+ readMore = RecordAccess(/Staff, /Students, false);
