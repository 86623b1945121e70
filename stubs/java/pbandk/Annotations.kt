// Stand-in for the pbandk protobuf runtime (pro.streem.pbandk, not served here): the opt-in markers
// that generated message files name in @file:OptIn.
package pbandk

@RequiresOptIn
annotation class PbandkInternal

@RequiresOptIn
annotation class PublicForGeneratedCode
