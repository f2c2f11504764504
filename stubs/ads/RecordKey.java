// Stand-in for an R8-named Google Mobile Ads internal: the key of a record.
package ads;

public class RecordKey {
}
