/*
 * Defines six protocol-buffer nano message types that convert between Java objects and the
 * protobuf wire format: writeTo emits non-null fields, computeSerializedSize predicts the byte
 * count writeTo will produce, and mergeFrom parses tags back into fields, merging into whatever
 * the object already holds. The types nest: a_2 lists e and b_2 messages, b_2 lists c messages and
 * holds one d, e holds one c, and c holds one f and one d, while d and f contain only scalars and
 * strings. A null field means absent, repeated fields default to shared zero-length arrays, and
 * equals and hashCode compare all fields plus any retained unknown fields. Each type's writeTo and
 * computeSerializedSize must list the same fields with the same numbers, and mergeFrom's tag
 * values must match those numbers.
 */
package com.google.android.gms.c;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Acts only as a namespace: member classes of an interface are implicitly public and static, so
 * each message below is created without any enclosing instance.
 */
public interface du {

	/**
	 * Message with int field 1, string field 2, repeated c messages as field 3, bool field 4 and a
	 * nested d as field 5; a_2 keeps a list of these as its field 3.
	 */
	public final class b_2 extends ExtendableMessageNano<b_2> {
		/**
		 * Cached zero-length array handed out by a(); a_2 uses it as the default for its field-3
		 * list.
		 */
		private static volatile b_2[] f;
		public Integer a;
		public String b;
		public c[] c_3;
		public Boolean d;
		public d e;

		/**
		 * Shared empty array, created once under the InternalNano.LAZY_INIT_LOCK lock with double-checked locking; the
		 * volatile field makes the initialized reference visible to other threads.
		 */
		public static b_2[] a() {
			if (f == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (f == null) {
						f = new b_2[0];
					}
				}
			}

			return f;
		}

		public b_2() {
			b();
		}

		/**
		 * Resets every field to unset and returns this for chaining; the constructor relies on it,
		 * so a new message starts with no fields set and an empty field-3 list.
		 */
		public b_2 b() {
			a = null;
			b = null;
			// The default is a shared zero-length array rather than null, so loops see length 0;
			// mergeFrom never writes into it because it always builds a new array before storing.
			c_3 = c.a();
			d = null;
			e = null;
			unknownFieldData = null;
			// -1 marks the cached serialized size as not yet computed, so a size from before the
			// reset is not reused.
			cachedSize = -1;
			return this;
		}

		/**
		 * Writes only non-null fields in ascending field order, then the unknown fields kept by
		 * the superclass; null slots in c_3 are skipped, so an array {x, null, y} produces two
		 * field-3 entries.
		 */
		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (a != null) {
				output.writeInt32(1, a.intValue());
			}
			if (b != null) {
				output.writeString(2, b);
			}
			if (c_3 != null && c_3.length > 0) {
				for (int i = 0; i < c_3.length; i++) {
					c element = c_3[i];
					if (element != null) {
						output.writeMessage(3, element);
					}
				}
			}
			if (d != null) {
				output.writeBool(4, d.booleanValue());
			}
			if (e != null) {
				output.writeMessage(5, e);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			// Must mirror writeTo field for field: the superclass part counts the retained unknown
			// fields, and every null skip here matches a null skip there, or the declared size and
			// the written bytes disagree.
			int size = super.computeSerializedSize();
			if (a != null) {
				size += CodedOutputByteBufferNano
						.computeInt32Size(1, a.intValue());
			}
			if (b != null) {
				size += CodedOutputByteBufferNano.computeStringSize(2, b);
			}
			if (c_3 != null && c_3.length > 0) {
				for (int i = 0; i < c_3.length; i++) {
					c element = c_3[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(3, element);
					}
				}
			}
			if (d != null) {
				size += CodedOutputByteBufferNano.computeBoolSize(4, d
						.booleanValue());
			}
			if (e != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(5, e);
			}
			return size;
		}

		/**
		 * Reads tags until tag 0 (end of input) or until storeUnknownField returns false, merging
		 * into the current values instead of clearing them: scalars are overwritten, so the last
		 * occurrence wins, and lists grow. A tag is field number shifted left by 3 with the wire
		 * type in the low bits, so 8 is field 1 as a varint, 18 is field 2 and 26 is field 3 as
		 * length-delimited, 32 is field 4 as a varint and 42 is field 5 as length-delimited.
		 */
		public b_2 mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				// Tags not matched below, including a known field number that arrives with a
				// different wire type, go to the superclass as unknown data instead of being
				// dropped.
				default:
					if (!super.storeUnknownField(input, tag)) {
						return this;
					}
					break;
				case 8:
					a = input.readInt32();
					break;
				case 18:
					b = input.readString();
					break;
				case 26:
					int arrayLength = WireFormatNano
							.getRepeatedFieldArrayLength(input, 26);
					// i starts at the old length, so new entries are appended after existing ones:
					// with 2 entries already present and a run of 3 on the wire, newArray gets 5
					// slots, slots 0 and 1 are copied and slots 2 to 4 are parsed.
					int i = c_3 == null ? 0
							: c_3.length;
					c[] newArray = new c[i
							+ arrayLength];
					if (i != 0) {
						System.arraycopy(c_3, 0, newArray, 0,
								i);
					}
					// All elements but the last are read here, each followed by a tag read;
					// getRepeatedFieldArrayLength reports how many consecutive fields with tag 26 are present, so the next tag
					// is known to be 26 and is consumed, not dispatched.
					while (i < newArray.length - 1) {
						newArray[i] = new c();
						input.readMessage(newArray[i]);
						input.readTag();
						i++;
					}
					// The last element of the run is read without a following readTag, leaving the
					// next tag for the outer loop to dispatch.
					newArray[i] = new c();
					input.readMessage(newArray[i]);
					c_3 = newArray;
					break;
				case 32:
					d = input.readBool();
					break;
				case 42:
					// A second field-5 entry merges into the d created for the first one instead
					// of replacing it.
					if (e == null) {
						e = new d();
					}
					input.readMessage(e);
					break;
				}
			}
		}

		/**
		 * Null means unset, so two messages match only if the same fields are set to equal values;
		 * a null unknownFieldData counts as equal to an empty one, so a parsed message without
		 * unknown fields can equal one built in code.
		 */
		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof b_2)) {
				return false;
			}
			b_2 other = (b_2) o;
			if (a == null) {
				if (other.a != null) {
					return false;
				}
			} else if (!a.equals(other.a)) {
				return false;
			}
			if (b == null) {
				if (other.b != null) {
					return false;
				}
			} else if (!b.equals(other.b)) {
				return false;
			}
			if (!InternalNano.equals(c_3, other.c_3)) {
				return false;
			}
			if (d == null) {
				if (other.d != null) {
					return false;
				}
			} else if (!d.equals(other.d)) {
				return false;
			}
			if (e == null) {
				if (other.e != null) {
					return false;
				}
			} else if (!e.equals(other.e)) {
				return false;
			}
			if (unknownFieldData == null || unknownFieldData.isEmpty()) {
				return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
			} else {
				return unknownFieldData.equals(other.unknownFieldData);
			}
		}

		@Override
		public int hashCode() {
			// Uses the 17/31 scheme over the class name and every field, with 0 for nulls and for
			// empty unknown data, which keeps it consistent with equals; mixing in the class name
			// makes different message types with matching field values hash apart in most cases.
			int result = 17;
			result = 31
					* result
					+ getClass()
							.getName().hashCode();
			result = 31
					* result
					+ (a == null ? 0
							: a
									.hashCode());
			result = 31
					* result
					+ (b == null ? 0
							: b.hashCode());
			result = 31 * result
					+ InternalNano.hashCode(c_3);
			result = 31
					* result
					+ (d == null ? 0
							: d.hashCode());
			result = 31
					* result
					+ (e == null ? 0
							: e.hashCode());
			result = 31
					* result
					+ ((unknownFieldData == null || unknownFieldData.isEmpty()) ? 0
							: unknownFieldData.hashCode());
			return result;
		}

	}

	/**
	 * Leaf message with int field 1, which parsing accepts only from 0 to 6, string field 2, bool
	 * field 3 and a list of strings as field 4; c holds one of these as field 1.
	 */
	public final class f extends ExtendableMessageNano<f> {
		public Integer a;
		public String b;
		public Boolean c;
		public String[] d;

		public f() {
			a();
		}

		/**
		 * Resets all fields to unset and returns this; the constructor calls it so every new
		 * instance starts empty.
		 */
		public f a() {
			a = null;
			b = null;
			c = null;
			// d starts as the shared empty string array from WireFormatNano, not null.
			d = WireFormatNano.EMPTY_STRING_ARRAY;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		/**
		 * Each non-null string in d becomes its own field-4 entry and null slots are dropped,
		 * which matches the count used in computeSerializedSize.
		 */
		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (a != null) {
				output.writeInt32(1, a.intValue());
			}
			if (b != null) {
				output.writeString(2, b);
			}
			if (c != null) {
				output.writeBool(3, c.booleanValue());
			}
			if (d != null && d.length > 0) {
				for (int i = 0; i < d.length; i++) {
					String element = d[i];
					if (element != null) {
						output.writeString(4, element);
					}
				}
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (a != null) {
				size += CodedOutputByteBufferNano
						.computeInt32Size(1, a.intValue());
			}
			if (b != null) {
				size += CodedOutputByteBufferNano.computeStringSize(2, b);
			}
			if (c != null) {
				size += CodedOutputByteBufferNano.computeBoolSize(3, c
						.booleanValue());
			}
			if (d != null && d.length > 0) {
				int dataCount = 0;
				int dataSize = 0;
				for (int i = 0; i < d.length; i++) {
					String element = d[i];
					if (element != null) {
						dataCount++;
						dataSize += CodedOutputByteBufferNano
								.computeStringSizeNoTag(element);
					}
				}
				// Each non-null string costs its encoded length plus 1 byte for its tag; field 4
				// fits in a one-byte tag. Two strings of 3 bytes each add 2*(1+3)=8 bytes,
				// assuming computeStringSizeNoTag counts the length prefix as well.
				size += dataSize;
				size += 1 * dataCount;
			}
			return size;
		}

		public f mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default:
					if (!super.storeUnknownField(input, tag)) {
						return this;
					}
					break;
				case 8:
					int value = input.readInt32();
					// Only 0 through 6 are stored; any other number is read and discarded, so a
					// stays at its prior value (null on a fresh message), and a 7 on the wire
					// leaves the field absent.
					switch (value) {
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
						a = value;
						break;
					}
					break;
				case 18:
					b = input.readString();
					break;
				// Tag 24 is field 3 as a varint, decoded as a boolean.
				case 24:
					c = input.readBool();
					break;
				case 34:
					int arrayLength = WireFormatNano
							.getRepeatedFieldArrayLength(input, 34);
					// Strings are appended with the same run-based growth as the message lists,
					// and a null d counts as length 0, so parsing never throws on a cleared array.
					int i = d == null ? 0
							: d.length;
					String[] newArray = new String[i
							+ arrayLength];
					if (i != 0) {
						System.arraycopy(d, 0, newArray,
								0, i);
					}
					while (i < newArray.length - 1) {
						newArray[i] = input.readString();
						input.readTag();
						i++;
					}
					newArray[i] = input.readString();
					d = newArray;
					break;
				}
			}
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof f)) {
				return false;
			}
			f other = (f) o;
			if (a == null) {
				if (other.a != null) {
					return false;
				}
			} else if (!a.equals(other.a)) {
				return false;
			}
			if (b == null) {
				if (other.b != null) {
					return false;
				}
			} else if (!b.equals(other.b)) {
				return false;
			}
			if (c == null) {
				if (other.c != null) {
					return false;
				}
			} else if (!c.equals(other.c)) {
				return false;
			}
			if (!InternalNano.equals(d, other.d)) {
				return false;
			}
			if (unknownFieldData == null || unknownFieldData.isEmpty()) {
				return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
			} else {
				return unknownFieldData.equals(other.unknownFieldData);
			}
		}

		@Override
		public int hashCode() {
			int result = 17;
			result = 31
					* result
					+ getClass()
							.getName().hashCode();
			// a.intValue() is the same number Integer.hashCode returns, so this matches how the
			// other messages hash their Integer fields.
			result = 31
					* result
					+ (a == null ? 0
							: a.intValue());
			result = 31
					* result
					+ (b == null ? 0
							: b.hashCode());
			result = 31
					* result
					+ (c == null ? 0
							: c.hashCode());
			result = 31 * result
					+ InternalNano.hashCode(d);
			result = 31
					* result
					+ ((unknownFieldData == null || unknownFieldData.isEmpty()) ? 0
							: unknownFieldData.hashCode());
			return result;
		}

	}

	/**
	 * Message with int field 1, a list of e messages as field 2 and a list of b_2 messages as
	 * field 3, so writing, sizing, parsing and comparing all recurse into those element types.
	 */
	public final class a_2 extends ExtendableMessageNano<a_2> {
		/**
		 * Cached zero-length array returned by a(); no field shown here uses it as a default.
		 */
		private static volatile a_2[] d;
		public Integer a;
		public e[] b;
		public b_2[] c;

		public static a_2[] a() {
			if (d == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (d == null) {
						d = new a_2[0];
					}
				}
			}

			return d;
		}

		public a_2() {
			b();
		}

		/**
		 * Both lists reset to the shared empty arrays from e.a() and b_2.a(), so the first a_2
		 * created also initializes those caches.
		 */
		public a_2 b() {
			a = null;
			b = e.a();
			c = b_2.a();
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (a != null) {
				output.writeInt32(1, a.intValue());
			}
			if (b != null && b.length > 0) {
				for (int i = 0; i < b.length; i++) {
					e element = b[i];
					if (element != null) {
						output.writeMessage(2, element);
					}
				}
			}
			if (c != null && c.length > 0) {
				for (int i = 0; i < c.length; i++) {
					b_2 element = c[i];
					if (element != null) {
						output.writeMessage(3, element);
					}
				}
			}
			super.writeTo(output);
		}

		/**
		 * Each element adds its own tag, length prefix and body through computeMessageSize, so the
		 * total depends on each element's own computeSerializedSize.
		 */
		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (a != null) {
				size += CodedOutputByteBufferNano
						.computeInt32Size(1, a.intValue());
			}
			if (b != null && b.length > 0) {
				for (int i = 0; i < b.length; i++) {
					e element = b[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(2, element);
					}
				}
			}
			if (c != null && c.length > 0) {
				for (int i = 0; i < c.length; i++) {
					b_2 element = c[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(3, element);
					}
				}
			}
			return size;
		}

		/**
		 * Same loop as b_2.mergeFrom, but here both message fields are lists: each parsed element
		 * is a fresh instance, so two field-3 entries stay two list elements instead of merging
		 * into one.
		 */
		public a_2 mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default:
					if (!super.storeUnknownField(input, tag)) {
						return this;
					}
					break;
				case 8:
					a = input.readInt32();
					break;
				case 18:
					// getRepeatedFieldArrayLength counts the run of consecutive field-2 entries; the same growing and
					// merging rule is used for field 3 below.
					int arrayLength = WireFormatNano
							.getRepeatedFieldArrayLength(input, 18);
					int i = b == null ? 0
							: b.length;
					e[] newArray = new e[i
							+ arrayLength];
					if (i != 0) {
						System.arraycopy(b, 0, newArray, 0,
								i);
					}
					while (i < newArray.length - 1) {
						newArray[i] = new e();
						input.readMessage(newArray[i]);
						input.readTag();
						i++;
					}
					newArray[i] = new e();
					input.readMessage(newArray[i]);
					b = newArray;
					break;
				case 26:
					// Variables declared in one case share the scope of the whole switch block,
					// which is why this case uses arrayLength2, j and newArray2 rather than
					// reusing the names from the field-2 case.
					int arrayLength2 = WireFormatNano
							.getRepeatedFieldArrayLength(input, 26);
					int j = c == null ? 0
							: c.length;
					b_2[] newArray2 = new b_2[j
							+ arrayLength2];
					if (j != 0) {
						System.arraycopy(c, 0, newArray2,
								0, j);
					}
					while (j < newArray2.length - 1) {
						newArray2[j] = new b_2();
						input.readMessage(newArray2[j]);
						input.readTag();
						j++;
					}
					newArray2[j] = new b_2();
					input.readMessage(newArray2[j]);
					c = newArray2;
					break;
				}
			}
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof a_2)) {
				return false;
			}
			a_2 other = (a_2) o;
			if (a == null) {
				if (other.a != null) {
					return false;
				}
			} else if (!a.equals(other.a)) {
				return false;
			}
			if (!InternalNano.equals(b, other.b)) {
				return false;
			}
			if (!InternalNano.equals(c, other.c)) {
				return false;
			}
			if (unknownFieldData == null || unknownFieldData.isEmpty()) {
				return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
			} else {
				return unknownFieldData.equals(other.unknownFieldData);
			}
		}

		@Override
		public int hashCode() {
			int result = 17;
			result = 31
					* result
					+ getClass()
							.getName().hashCode();
			result = 31
					* result
					+ (a == null ? 0
							: a
									.hashCode());
			result = 31 * result
					+ InternalNano.hashCode(b);
			result = 31 * result
					+ InternalNano.hashCode(c);
			result = 31
					* result
					+ ((unknownFieldData == null || unknownFieldData.isEmpty()) ? 0
							: unknownFieldData.hashCode());
			return result;
		}

	}

	/**
	 * Message with int field 1, string field 2 and a single nested c as field 3; a_2 keeps a list
	 * of these as its field 2.
	 */
	public final class e extends ExtendableMessageNano<e> {
		private static volatile e[] d;
		public Integer a;
		public String b;
		public c c;

		/**
		 * Same lazy empty-array pattern as b_2.a(); a_2's reset uses it as its default field-2
		 * list.
		 */
		public static e[] a() {
			if (d == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (d == null) {
						d = new e[0];
					}
				}
			}

			return d;
		}

		public e() {
			b();
		}

		public e b() {
			a = null;
			b = null;
			c = null;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (a != null) {
				output.writeInt32(1, a.intValue());
			}
			if (b != null) {
				output.writeString(2, b);
			}
			if (c != null) {
				output.writeMessage(3, c);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (a != null) {
				size += CodedOutputByteBufferNano
						.computeInt32Size(1, a.intValue());
			}
			if (b != null) {
				size += CodedOutputByteBufferNano.computeStringSize(2, b);
			}
			if (c != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(3, c);
			}
			return size;
		}

		/**
		 * Field 3 is a single message, so a second field-3 entry on the wire merges into the c
		 * created for the first one rather than replacing it.
		 */
		public e mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default:
					if (!super.storeUnknownField(input, tag)) {
						return this;
					}
					break;
				case 8:
					a = input.readInt32();
					break;
				case 18:
					b = input.readString();
					break;
				case 26:
					if (c == null) {
						c = new c();
					}
					input.readMessage(c);
					break;
				}
			}
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof e)) {
				return false;
			}
			e other = (e) o;
			if (a == null) {
				if (other.a != null) {
					return false;
				}
			} else if (!a.equals(other.a)) {
				return false;
			}
			if (b == null) {
				if (other.b != null) {
					return false;
				}
			} else if (!b.equals(other.b)) {
				return false;
			}
			if (c == null) {
				if (other.c != null) {
					return false;
				}
			} else if (!c.equals(other.c)) {
				return false;
			}
			if (unknownFieldData == null || unknownFieldData.isEmpty()) {
				return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
			} else {
				return unknownFieldData.equals(other.unknownFieldData);
			}
		}

		@Override
		public int hashCode() {
			int result = 17;
			result = 31
					* result
					+ getClass()
							.getName().hashCode();
			result = 31
					* result
					+ (a == null ? 0
							: a
									.hashCode());
			result = 31
					* result
					+ (b == null ? 0
							: b.hashCode());
			result = 31
					* result
					+ (c == null ? 0
							: c
									.hashCode());
			result = 31
					* result
					+ ((unknownFieldData == null || unknownFieldData.isEmpty()) ? 0
							: unknownFieldData.hashCode());
			return result;
		}

	}

	/**
	 * Leaf message with int field 1, which parsing accepts only from 0 to 4, bool field 2 and
	 * three strings as fields 3 to 5; b_2 and c each embed one.
	 */
	public final class d extends
			ExtendableMessageNano<d> {
		public Integer a;
		public Boolean b;
		public String c;
		/**
		 * The field shares its name with the enclosing class; Java resolves d as a type or as a
		 * variable from context, so both uses compile side by side.
		 */
		public String d;
		public String e;

		public d() {
			a();
		}

		public d a() {
			a = null;
			b = null;
			c = null;
			d = null;
			e = null;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		/**
		 * Writes fields 1 to 5 in ascending order and skips any that are null, so a d with only c
		 * set emits just one field-3 string.
		 */
		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (a != null) {
				output.writeInt32(1, a.intValue());
			}
			if (b != null) {
				output.writeBool(2, b.booleanValue());
			}
			if (c != null) {
				output.writeString(3, c);
			}
			if (d != null) {
				output.writeString(4, d);
			}
			if (e != null) {
				output.writeString(5, e);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (a != null) {
				size += CodedOutputByteBufferNano.computeInt32Size(1, a.intValue());
			}
			if (b != null) {
				size += CodedOutputByteBufferNano.computeBoolSize(2, b
						.booleanValue());
			}
			if (c != null) {
				size += CodedOutputByteBufferNano.computeStringSize(3, c);
			}
			if (d != null) {
				size += CodedOutputByteBufferNano.computeStringSize(4, d);
			}
			if (e != null) {
				size += CodedOutputByteBufferNano.computeStringSize(5, e);
			}
			return size;
		}

		public d mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default:
					if (!super.storeUnknownField(input, tag)) {
						return this;
					}
					break;
				case 8:
					int value = input.readInt32();
					// Values outside 0 to 4 are read and ignored, leaving a unchanged; a 5 on the
					// wire therefore never appears in this object.
					switch (value) {
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
						a = value;
						break;
					}
					break;
				// Tag 16 is field 2 as a varint, read as a boolean.
				case 16:
					b = input.readBool();
					break;
				case 26:
					c = input.readString();
					break;
				case 34:
					d = input.readString();
					break;
				case 42:
					e = input.readString();
					break;
				}
			}
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof d)) {
				return false;
			}
			d other = (d) o;
			if (a == null) {
				if (other.a != null) {
					return false;
				}
			} else if (!a.equals(other.a)) {
				return false;
			}
			if (b == null) {
				if (other.b != null) {
					return false;
				}
			} else if (!b.equals(other.b)) {
				return false;
			}
			if (c == null) {
				if (other.c != null) {
					return false;
				}
			} else if (!c.equals(other.c)) {
				return false;
			}
			if (d == null) {
				if (other.d != null) {
					return false;
				}
			} else if (!d.equals(other.d)) {
				return false;
			}
			if (e == null) {
				if (other.e != null) {
					return false;
				}
			} else if (!e.equals(other.e)) {
				return false;
			}
			if (unknownFieldData == null || unknownFieldData.isEmpty()) {
				return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
			} else {
				return unknownFieldData.equals(other.unknownFieldData);
			}
		}

		@Override
		public int hashCode() {
			int result = 17;
			result = 31
					* result
					+ getClass()
							.getName().hashCode();
			// Uses the raw int, which equals Integer.hashCode, so the result matches hashing a
			// with hashCode().
			result = 31
					* result
					+ (a == null ? 0
							: a.intValue());
			result = 31
					* result
					+ (b == null ? 0
							: b
									.hashCode());
			result = 31
					* result
					+ (c == null ? 0
							: c.hashCode());
			result = 31
					* result
					+ (d == null ? 0
							: d.hashCode());
			result = 31
					* result
					+ (e == null ? 0
							: e
									.hashCode());
			result = 31
					* result
					+ ((unknownFieldData == null || unknownFieldData.isEmpty()) ? 0
							: unknownFieldData.hashCode());
			return result;
		}

	}

	/**
	 * Message with a nested f as field 1, a nested d as field 2, bool field 3 and string field 4;
	 * b_2 lists these as its field 3 and e holds one as its field 3.
	 */
	public final class c extends
			ExtendableMessageNano<c> {
		/**
		 * Cached zero-length array returned by a(); b_2 uses it as the default for its field-3
		 * list.
		 */
		private static volatile c[] e;
		public f a;
		public d b;
		public Boolean c;
		public String d;

		/**
		 * Same lazy pattern as b_2.a(); b_2's reset calls it, so building the first b_2 creates
		 * this array.
		 */
		public static c[] a() {
			if (e == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (e == null) {
						e = new c[0];
					}
				}
			}

			return e;
		}

		public c() {
			b();
		}

		/**
		 * Clears both nested messages to null, so a reset c writes nothing for fields 1 and 2
		 * until new instances are assigned.
		 */
		public c b() {
			a = null;
			b = null;
			c = null;
			d = null;
			unknownFieldData = null;
			cachedSize = -1;
			return this;
		}

		/**
		 * Fields 1 and 2 are written as length-delimited nested messages, so each one's bytes come
		 * from its own writeTo.
		 */
		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (a != null) {
				output.writeMessage(1, a);
			}
			if (b != null) {
				output.writeMessage(2, b);
			}
			if (c != null) {
				output.writeBool(3, c.booleanValue());
			}
			if (d != null) {
				output.writeString(4, d);
			}
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (a != null) {
				// Nested messages are sized with computeMessageSize, while scalars and strings use their own size methods; writing
				// and sizing must use matching field numbers or the size will be wrong.
				size += CodedOutputByteBufferNano.computeMessageSize(1, a);
			}
			if (b != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(2, b);
			}
			if (c != null) {
				size += CodedOutputByteBufferNano.computeBoolSize(3, c
						.booleanValue());
			}
			if (d != null) {
				size += CodedOutputByteBufferNano.computeStringSize(4, d);
			}
			return size;
		}

		public c mergeFrom(CodedInputByteBufferNano input)
				throws IOException {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					return this;
				default:
					if (!super.storeUnknownField(input, tag)) {
						return this;
					}
					break;
				// Tag 10 is field 1 as length-delimited; f is created on first occurrence and
				// later occurrences merge into the same instance, as does d under tag 18.
				case 10:
					if (a == null) {
						a = new f();
					}
					input.readMessage(a);
					break;
				case 18:
					if (b == null) {
						b = new d();
					}
					input.readMessage(b);
					break;
				case 24:
					c = input.readBool();
					break;
				case 34:
					d = input.readString();
					break;
				}
			}
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof c)) {
				return false;
			}
			c other = (c) o;
			// a and b are messages, so equality here recurses into f.equals and d.equals and
			// compares their whole contents, including their unknown fields.
			if (a == null) {
				if (other.a != null) {
					return false;
				}
			} else if (!a.equals(other.a)) {
				return false;
			}
			if (b == null) {
				if (other.b != null) {
					return false;
				}
			} else if (!b.equals(other.b)) {
				return false;
			}
			if (c == null) {
				if (other.c != null) {
					return false;
				}
			} else if (!c.equals(other.c)) {
				return false;
			}
			if (d == null) {
				if (other.d != null) {
					return false;
				}
			} else if (!d.equals(other.d)) {
				return false;
			}
			if (unknownFieldData == null || unknownFieldData.isEmpty()) {
				return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
			} else {
				return unknownFieldData.equals(other.unknownFieldData);
			}
		}

		@Override
		public int hashCode() {
			// Nested messages contribute through their own hashCode, so changing any field of the
			// contained f or d changes this hash too.
			int result = 17;
			result = 31
					* result
					+ getClass()
							.getName().hashCode();
			result = 31
					* result
					+ (a == null ? 0
							: a
									.hashCode());
			result = 31
					* result
					+ (b == null ? 0
							: b.hashCode());
			result = 31
					* result
					+ (c == null ? 0
							: c.hashCode());
			result = 31
					* result
					+ (d == null ? 0
							: d.hashCode());
			result = 31
					* result
					+ ((unknownFieldData == null || unknownFieldData.isEmpty()) ? 0
							: unknownFieldData.hashCode());
			return result;
		}

	}

}
